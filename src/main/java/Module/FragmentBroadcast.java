package Module;

import com.renbelio.Protocol.BaseProtocol;

/** A page that takes the realtime feed's messages. */
public interface FragmentBroadcast {
    void receiveMessage(BaseProtocol protocol);
}
