/*
 * Starts HelloWorldServer once for the class on a free loopback port and points every port from
 * HelloWorld_Impl at it through pointed. It then checks the three operations, port lookup by
 * interface and by name, and that a server fault reaches the caller as a RemoteException.
 */
package samples.webservices.jaxrpc.simplebean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import helloworld.HelloWorldServer;

import java.math.BigDecimal;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Calls the stand-in HelloWorld endpoint through HelloWorld_Impl, as the example client does.
 */
public class HelloIF_StubTest {
    private static final QName PORT = new QName("http://hello.org/wsdl/HelloWorld", "HelloIFPort");
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; pointed reads the real one back from
        // server.getAddress().
        server = HelloWorldServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Every port must pass through here before a call, since nothing else in the test sets the
     * endpoint; the server's handler is registered under "/", which also covers /hello.
     */
    private static HelloIF pointed(Remote port) {
        ((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY,
            "http://127.0.0.1:" + server.getAddress().getPort() + "/hello");
        return (HelloIF) port;
    }

    private static SimpleAccountBean account(String balance) {
        SimpleAccountBean account = new SimpleAccountBean();
        account.setCustomerName("Ann");
        // A null balance leaves the bean without one, which faultBecomesRemoteException uses to
        // make the server fail.
        account.setBalance(balance == null ? null : new BigDecimal(balance));
        return account;
    }

    @Test
    public void sayHello() throws Exception {
        assertEquals("Hello Duke", pointed(new HelloWorld_Impl().getHelloIFPort()).sayHello("Duke"));
    }

    @Test
    public void reverse() throws Exception {
        // The middle item contains an ampersand, so besides the reversed order this checks that
        // the item is escaped and read back intact.
        assertArrayEquals(new String[] {"c", "b & a", "a"},
            pointed(new HelloWorld_Impl().getHelloIFPort()).reverse(new String[] {"a", "b & a", "c"}));
    }

    @Test
    public void calculateInterest() throws Exception {
        // 1000.50 times the server's rate of 0.05 gives 50.0250 with scale 4; BigDecimal.equals
        // also compares scale, so 50.025 would not match.
        assertEquals(new BigDecimal("50.0250"),
            pointed(new HelloWorld_Impl().getHelloIFPort()).calculateInterest(account("1000.50")));
    }

    @Test
    public void portsByInterfaceAndByName() throws Exception {
        HelloWorld_Impl service = new HelloWorld_Impl();
        assertEquals("Hello A", pointed(service.getPort(HelloIF.class)).sayHello("A"));
        assertEquals("Hello B", pointed(service.getPort(PORT, HelloIF.class)).sayHello("B"));
        // Asking for an interface the service does not offer must fail with ServiceException
        // instead of returning a port.
        try {
            service.getPort(Runnable.class);
            fail("a port for another interface");
        } catch (ServiceException expected) {
        }
        // The same holds for a port name other than HelloIFPort, even with the right interface.
        try {
            service.getPort(new QName("http://hello.org/wsdl/HelloWorld", "OtherPort"), HelloIF.class);
            fail("a port under another name");
        } catch (ServiceException expected) {
        }
    }

    @Test
    public void faultBecomesRemoteException() throws Exception {
        try {
            pointed(new HelloWorld_Impl().getHelloIFPort()).calculateInterest(account(null));
            fail("no fault for an account without a balance");
        } catch (RemoteException expected) {
            // The server's fault text, "calculateInterest: the account has no balance", has to
            // show up in the exception message.
            assertTrue(expected.getMessage(), expected.getMessage().indexOf("no balance") >= 0);
        }
    }
}
