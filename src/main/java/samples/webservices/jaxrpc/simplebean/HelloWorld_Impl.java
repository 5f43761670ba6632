/*
 * Client-side service that builds HelloIF stubs on top of BasicService, using a type registry that
 * HelloWorld_SerializerRegistry creates when the service is constructed. Each port request gets a
 * new stub with its own handler chain taken from the handler registry, and the stub is initialised
 * with the inherited internal type registry before it is returned. Both getPort overloads answer
 * only the HelloIF interface and the HelloIFPort name themselves and pass every other request to
 * BasicService.
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.client.ServiceExceptionImpl;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;

public class HelloWorld_Impl extends BasicService implements HelloWorld {
    private static final QName serviceName = new QName("http://hello.org/wsdl/HelloWorld",
        "HelloWorld");
    private static final QName ns1_HelloIFPort_QNAME = new QName(
        "http://hello.org/wsdl/HelloWorld", "HelloIFPort");
    /**
     * helloIFClass has no initializer of its own, so the value assigned here during static
     * initialization isn't reset later.
     */
    private static final Class helloIF_PortClass = HelloWorld_Impl.helloIFClass != null ? HelloWorld_Impl.helloIFClass : (helloIFClass = loadClass(
        "samples.webservices.jaxrpc.simplebean.HelloIF"));
    
    public HelloWorld_Impl() {
        // The service is registered under one port name, and each instance builds its own
        // serializer registry.
        super(serviceName, new QName[] { ns1_HelloIFPort_QNAME },
            new HelloWorld_SerializerRegistry().getRegistry());
    }
    
    public HelloIF getHelloIFPort() {
        // The handler chain is given no SOAP roles.
        String[] roles = new String[] {
            };
        
        HandlerChainImpl handlerChain = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(
            ns1_HelloIFPort_QNAME));
        handlerChain.setRoles(roles);
        HelloIF_Stub stub = new HelloIF_Stub(handlerChain);
        try {
            // The stub must be initialised before use, and any failure other than a
            // JAXRPCException is wrapped in one with the same message.
            stub._initialize(internalTypeRegistry);
            return stub;
        } catch (JAXRPCException e) {
            throw e;
        } catch (Exception e) {
            throw new JAXRPCException(e.getMessage(), e);
        }
    }
    
    public Remote getPort(Class serviceDefInterface) throws ServiceException {
        try {
            // A null argument throws NullPointerException here, which the catch turns into a
            // ServiceExceptionImpl.
            if (serviceDefInterface.equals(helloIF_PortClass))
                return getHelloIFPort();
        } catch (Exception e) {
            throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
        }
        return super.getPort(serviceDefInterface);
    }
    
    /**
     * A stub is returned directly only when both the port name and the interface match; a null
     * port name ends up wrapped in a ServiceExceptionImpl.
     */
    public Remote getPort(QName portName, Class serviceDefInterface) throws ServiceException {
        try {
            if (portName.equals(ns1_HelloIFPort_QNAME)
                && serviceDefInterface.equals(helloIF_PortClass))
                return getHelloIFPort();
        } catch (Exception e) {
            throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
        }
        return super.getPort(portName, serviceDefInterface);
    }
    
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so it can run during static
     * initialization.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    static Class helloIFClass;
}
