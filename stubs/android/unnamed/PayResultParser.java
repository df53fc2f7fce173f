package unnamed;

/**
 * Stand-in for the Alipay SDK's check of a payment's answer, which can't be had here. No payment
 * is made here, so none is verified: it answers 1 (unfinished), unless a test sets another answer.
 */
public class PayResultParser
{
    /** The answer of the next checks; only a test sets another one. */
    public static int answer = 1;

    public PayResultParser(String result)
    {
    }

    public int verify(String key)
    {
        return answer;
    }
}
