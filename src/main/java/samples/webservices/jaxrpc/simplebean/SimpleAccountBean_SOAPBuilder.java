/*
 * Completes a SimpleAccountBean whose members arrived after the bean itself during
 * deserialization. The bean is attached through setInstance, and setMember writes a resolved value
 * into it by member index. Index 1, customerName, is the only index memberGateType and setMember
 * handle; any other index, including balance at index 0, throws IllegalArgumentException.
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

import java.math.BigDecimal;

public class SimpleAccountBean_SOAPBuilder implements SOAPInstanceBuilder
{
    /**
     * Null until setInstance is called, and setMember dereferences it, so the bean must be
     * attached before any member is set.
     */
    private SimpleAccountBean _instance;
    
    private static final int myBALANCE_INDEX = 0;
    private static final int myCUSTOMERNAME_INDEX = 1;
    
    private BigDecimal balance;
    private String customerName;
    
    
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
    
    public int memberGateType(int memberNumber)
    {
        // Returns 6 only for customerName; every other index throws.
        switch(memberNumber)
        {
            case myCUSTOMERNAME_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void setBalance(BigDecimal value)
    {
        balance = value;
    }
    
    public void setCustomerName(String value)
    {
        customerName = value;
    }
    
    public void setInstance(Object instance)
    {
        _instance = (SimpleAccountBean)instance;
    }
    
    public void setMember(int memberNumber, Object value)
    {
        switch(memberNumber)
        {
            case myCUSTOMERNAME_INDEX:
                // Writes the value directly onto the attached bean, and a non-String value fails
                // the cast.
                _instance.setCustomerName((java.lang.String)value);
                return ;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    
}
