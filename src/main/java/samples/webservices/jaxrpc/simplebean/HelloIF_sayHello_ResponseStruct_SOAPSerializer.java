/*
 * Converts the sayHello response wrapper between SOAP-encoded XML and a
 * HelloIF_sayHello_ResponseStruct that holds one string, result. initialize must run first to
 * fetch the string serializer that both directions delegate to. Unlike the request side, reading
 * never checks element names: the child is read with a null name and verifyName is empty. A result
 * that can't be resolved yet is deferred through the member state and a builder, and that state is
 * returned instead of the instance.
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.JAXRPCDeserializer;
import com.sun.xml.rpc.encoding.JAXRPCSerializer;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class HelloIF_sayHello_ResponseStruct_SOAPSerializer extends ObjectSerializerBase
  implements Initializable
{
  /**
   * Name written for the result child on output; input doesn't compare against it.
   */
  private static final QName ns1_result_QNAME = new QName("", "result");
  private static final QName ns3_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  /**
   * Set only by initialize, and both directions cast it to the JAXRPC serializer or deserializer
   * interface.
   */
  private CombinedSerializer myns3_string__java_lang_String_String_Serializer;
  private static final int myRESULT_INDEX = 0;

  public HelloIF_sayHello_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
    super(type, encodeType, isNullable, encodingStyle);
  }

  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    HelloIF_sayHello_ResponseStruct instance = new HelloIF_sayHello_ResponseStruct();

    Object member = null;
    HelloIF_sayHello_ResponseStruct_SOAPBuilder builder = null;
    boolean isComplete = true;

    // Moves from the wrapper's start tag to the first child or to the end tag.
    reader.nextElementContent();

    // If the reader is already at the end tag, result stays at its default and the instance is
    // returned complete.
    if (reader.getState() == XMLReader.START) {
      // A null name means this call doesn't check the child element's name.
      member = ((JAXRPCDeserializer)this.myns3_string__java_lang_String_String_Serializer).deserialize(null, reader, context);
      if (member instanceof SOAPDeserializationState) {
        isComplete = false;
        if (builder == null) {
          builder = new HelloIF_sayHello_ResponseStruct_SOAPBuilder();
        }
        // An unresolved value leaves result to the builder at myRESULT_INDEX, and the state is
        // returned instead of the instance.
        state = registerWithMemberState(instance, state, member, myRESULT_INDEX, builder);
      }
      else {
        instance.setResult((String)member);
      }

      // Advances past the single child so the reader should be at the wrapper's end tag.
      reader.nextElementContent();
    }

    // Throws if anything other than the end tag follows, for example a second child element.
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
    // A false isComplete means the returned object is the pending state.
    return isComplete ? instance : state;
  }

  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
  {
    // Throws ClassCastException for any other object type.
    HelloIF_sayHello_ResponseStruct instance = (HelloIF_sayHello_ResponseStruct)obj;

    ((JAXRPCSerializer)this.myns3_string__java_lang_String_String_Serializer).serialize(instance.getResult(), ns1_result_QNAME, null, writer, context);
  }

  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    // Resolves the SOAP-encoding serializer for java.lang.String and xsd:string from the registry.
    this.myns3_string__java_lang_String_String_Serializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", loadClass("java.lang.String"), ns3_string_TYPE_QNAME));
  }

  /**
   * The body is empty and replaces the base class's name check, so no name is verified here.
   */
  protected void verifyName(XMLReader reader, QName name)
    throws Exception
  {
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, keeping the message.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
