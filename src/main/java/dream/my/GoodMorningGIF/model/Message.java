/*
 * Holds one quote string, set once by the constructor and read back with getQuote.
 */
package dream.my.GoodMorningGIF.model;

/**
 * One good-morning quote, as MessageAdapter lists it.
 */
public class Message {

    private String quote;

    public Message(String quote) {
        this.quote = quote;
    }

    public String getQuote() {
        return quote;
    }
}
