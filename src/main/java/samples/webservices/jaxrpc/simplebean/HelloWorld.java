/*
 * Service interface whose single method returns a client stub for the HelloIF port.
 */
package samples.webservices.jaxrpc.simplebean;

import javax.xml.rpc.Service;

public interface HelloWorld extends Service {
    
    HelloIF getHelloIFPort();
    
}
