/*
 * Command-line client that points a HelloIF port at its first argument, then prints sayHello for
 * the name, reverse for every later word, and calculateInterest for an account built from the name
 * and balance.
 */
package samples.webservices.jaxrpc.simplebean;

import java.math.BigDecimal;
import java.util.Arrays;

import javax.xml.rpc.Stub;

/**
 * Example client: calls the three operations of the HelloWorld service at the given address.
 */
public class HelloClient {
    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.err.println("usage: HelloClient endpoint-address name balance word...");
            System.exit(2);
        }
        HelloIF hello = new HelloWorld_Impl().getHelloIFPort();
        ((Stub) hello)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, args[0]);
        SimpleAccountBean account = new SimpleAccountBean();
        account.setCustomerName(args[1]);
        // A balance that is not a decimal number throws here, before any remote call is made.
        account.setBalance(new BigDecimal(args[2]));
        System.out.println(hello.sayHello(args[1]));
        System.out.println(Arrays.asList(hello.reverse(Arrays.asList(args).subList(3, args.length).toArray(new String[0]))));
        System.out.println(hello.calculateInterest(account));
    }
}
