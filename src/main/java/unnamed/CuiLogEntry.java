/*
 * Message that wraps one CuiEventProto; newBuilder wraps a fresh entry in a ProtoBuilder.
 */
package unnamed;

public class CuiLogEntry extends ProtoBuilder.Message {
    public CuiEventProto event;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new CuiLogEntry());
    }

    public void setEvent(CuiEventProto event) {
        this.event = event;
    }
}
