/*
 * Converts SimpleAccountBean objects to and from SOAP-encoded XML as a balance element followed by
 * a customerName element. initialize must run first: it fetches a decimal and a string serializer
 * from the type mapping registry for the SOAP encoding namespace, and both conversion methods hand
 * each member to one of them. Deserializing yields either the finished bean or, when the customer
 * name is not yet available, a deserialization state that a builder completes later.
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

import java.math.BigDecimal;

import javax.xml.namespace.QName;

/**
 * <code>SimpleAccountBean_SOAPSerializer</code> performs serialization and
 * deserialization of SOAP encoded <code>SimpleAccountBean</code> instances.
 */
public class SimpleAccountBean_SOAPSerializer extends ObjectSerializerBase
            implements Initializable {

    private static final QName BALANCE_QNAME = new QName("", "balance");
    private static final QName DECIMAL_TYPE_QNAME = SchemaConstants.QNAME_TYPE_DECIMAL;
    /**
     * Null until initialize runs; reads and writes the balance member.
     */
    private CombinedSerializer decimalSerializer;
    private static final QName CUSTOMER_NAME_QNAME = new QName("", "customerName");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final int BALANCE_INDEX = 0;
    /**
     * Passed to registerWithMemberState so the builder knows which property a deferred value
     * belongs to.
     */
    private static final int CUSTOMER_NAME_INDEX = 1;

    public SimpleAccountBean_SOAPSerializer(
            QName type,
            boolean encodeType,
            boolean isNullable,
            String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Filled on first use by initialize, so Class.forName runs once per class rather than on every
     * call.
     */
    static Class bigDecimalClass;
    
    static Class stringClass;
    
    /**
     * Rethrows the checked ClassNotFoundException as an unchecked NoClassDefFoundError, so
     * initialize needs no handler for it.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch(java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

     /**
      * Members are matched in fixed order, balance then customerName; an absent element is skipped
      * rather than rejected, but the reader must finish on an END tag or verifyReaderState throws.
      */
     public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception  {
        SimpleAccountBean returnObj = new SimpleAccountBean();
        boolean returnBase = true;
        SimpleAccountBean_SOAPBuilder returnBuilder = null;
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(BALANCE_QNAME)) {
            // Balance is cast and set at once; no deferred state is checked for it.
            returnObj.setBalance((BigDecimal)((JAXRPCDeserializer)decimalSerializer).deserialize(BALANCE_QNAME, reader, context));
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(CUSTOMER_NAME_QNAME)) {
            Object tmp = ((JAXRPCDeserializer)stringSerializer).deserialize(CUSTOMER_NAME_QNAME, reader, context);
            // A state object here means the string value is not available yet, so the bean cannot
            // be completed now.
            if (tmp instanceof SOAPDeserializationState) {
                if (returnBuilder == null) {
                    returnBuilder = new SimpleAccountBean_SOAPBuilder();
                }
                // Ties the bean to the state so the builder sets customerName, at index 1, once
                // the value arrives.
                state = ObjectSerializerBase.
                            registerWithMemberState(returnObj, state,
                            tmp, CUSTOMER_NAME_INDEX, returnBuilder);
                returnBase = false;
            } else {
                returnObj.setCustomerName((String)tmp);
            }
            reader.nextElementContent();
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Callers get the bean when both members were set inline, otherwise the state that
        // finishes it later.
        return (returnBase) ? returnObj : state;
    }

    /**
     * Writes balance before customerName, the same order doDeserialize reads them in.
     */
    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        SimpleAccountBean instance = (SimpleAccountBean) obj;
        ((JAXRPCSerializer)decimalSerializer).serialize(instance.getBalance(), BALANCE_QNAME, null, writer, context);
        ((JAXRPCSerializer)stringSerializer).serialize(instance.getCustomerName(), CUSTOMER_NAME_QNAME, null, writer, context);
    }

    /**
     * Must be called before either conversion method, since both serializer fields start out null.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        decimalSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                bigDecimalClass == null ? (bigDecimalClass = SimpleAccountBean_SOAPSerializer.loadClass("java.math.BigDecimal")) : bigDecimalClass,
                DECIMAL_TYPE_QNAME);
        stringSerializer = 
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                stringClass == null ? (stringClass = SimpleAccountBean_SOAPSerializer.loadClass("java.lang.String")) : stringClass,
                STRING_TYPE_QNAME);
    }
}
