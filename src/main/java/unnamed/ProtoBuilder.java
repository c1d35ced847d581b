/*
 * Copy-on-write holder for a message. build hands out the current message and marks it built.
 * ensureMutable then swaps in a clone before any further change, so messages already handed out
 * stay unchanged.
 */
package unnamed;

public class ProtoBuilder {
    public Object message;
    public boolean built;

    public ProtoBuilder(Object message) {
        this.message = message;
    }

    public void ensureMutable() {
        if (built) {
            // Here message must be a Message or the cast throws; clone makes only a shallow copy.
            message = ((Message) message).copy();
            built = false;
        }
    }

    public Object build() {
        built = true;
        return message;
    }

    public static class Message implements Cloneable {
        public Object copy() {
            try {
                return clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
