package samples.webservices.jaxrpc.simplebean;

/**
 * Service endpoint interface of the HelloIFPort; each operation travels as an rpc/encoded SOAP call.
 */
public interface HelloIF extends java.rmi.Remote {
    public java.lang.String sayHello(java.lang.String string_1) throws 
         java.rmi.RemoteException;
    public java.lang.String[] reverse(java.lang.String[] arrayOfString_1) throws 
         java.rmi.RemoteException;
    public java.math.BigDecimal calculateInterest(samples.webservices.jaxrpc.simplebean.SimpleAccountBean simpleAccountBean_1) throws 
         java.rmi.RemoteException;
}
