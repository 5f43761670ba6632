/*
 * Completes a HelloIF_sayHello_ResponseStruct whose result string was deferred during
 * deserialization. The instance is attached through setInstance, and a resolved value is later
 * passed to setMember under index 0, which writes it into that instance.
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

public class HelloIF_sayHello_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder
{
    /**
     * Null until setInstance is called, and setMember dereferences it, so setInstance has to come
     * first.
     */
    private HelloIF_sayHello_ResponseStruct _instance;
    
    private static final int myRESULT_INDEX = 0;
    
    private String result;
    
    
    public void construct()
    {
    }
    
    public Object getInstance()
    {
        return _instance;
    }
    
    public void initialize()
    {
    }
    
    /**
     * Only the result index is recognised; any other number throws IllegalArgumentException.
     */
    public int memberGateType(int memberNumber)
    {
        switch(memberNumber)
        {
            case myRESULT_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void setInstance(Object instance)
    {
        _instance = (HelloIF_sayHello_ResponseStruct)instance;
    }
    
    public void setMember(int memberNumber, Object value)
    {
        switch(memberNumber)
        {
            case myRESULT_INDEX:
                // The value is stored on the attached instance itself, and a non-String value
                // fails the cast.
                _instance.setResult((java.lang.String)value);
                return ;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void setResult(String value)
    {
        result = value;
    }
    
    
}
