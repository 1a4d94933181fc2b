package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.IndexUpdateSETProtocol;
import com.renbelio.Protocol.IndexUpdateSectorProtocol;
import com.renbelio.Protocol.LastSaleProtocol;
import com.renbelio.Protocol.RootProtocol;
import com.renbelio.StandIn;
import com.renbelio.Utility.tunnel.TunnelClient;
import com.renbelio.Utility.tunnel.TunnelInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import Module.FN;

@RunWith(RobolectricTestRunner.class)
public class RealtimeFeedTest {

    @Test
    public void theAppsTunnelClientReceivesTradesAsParsableMessages() throws Exception {
        RenbelioServer server = StandIn.start();
        try {
            List<TunnelInfo> hosts = FN.getTunnelInfo(FN.getURl());
            assertEquals(server.feedPort(), hosts.get(0).port);

            // The listener may add from the client's thread while the test thread scans the list;
            // a copy-on-write list lets both run without a `ConcurrentModificationException`.
            List<String> received = new CopyOnWriteArrayList<>();
            TunnelClient client = new TunnelClient();
            client.TunnelHosts = hosts;
            client.OnDataInListener = received::add;
            client.connect();
            // Waiting until the server counts this client keeps the replayed trade from being sent
            // before anyone is listening.
            StandIn.await(() -> server.feed().clientCount() == 1 && client.IsConnected());
            // The feed sends an SC message on its own after connecting, with no replay asked for,
            // and the test waits for it first.
            StandIn.await(() -> received.stream().anyMatch(m -> m.startsWith("SC,")));

            server.feed().replayNext(); // 10:00:01,PTT,34.25,120,B
            StandIn.await(() -> received.stream().anyMatch(m -> m.startsWith("IU,")));
            client.disconnect();

            LastSaleProtocol le = null;
            IndexUpdateSETProtocol iu = null;
            // If several messages parse to the same type, the last one kept wins.
            for (String m : received) {
                BaseProtocol p = new RootProtocol(m).create();
                if (p instanceof LastSaleProtocol) le = (LastSaleProtocol) p;
                if (p instanceof IndexUpdateSETProtocol) iu = (IndexUpdateSETProtocol) p;
            }
            assertNotNull(le);
            assertEquals("PTT", le.Symbol);
            assertEquals(34.25, le.Last, 0.001);
            assertEquals(120, le.Volume);
            assertNotNull(iu);
            // PTT moves 0.25 with weight 2.1 from a SET close of 1383.75
            assertEquals(1384.28, iu.Last, 0.001);
            assertTrue(iu.Timestamp.endsWith("10:00:01"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSectorUpdateReadsBackWhatItWrites() {
        // The asserted values are fields 3, 5, 10 and 16 of this semicolon list, counting IS as
        // field 0.
        IndexUpdateSectorProtocol sector = new IndexUpdateSectorProtocol("IS;10:00:01;;12;;805.50;3.25;0.40;1200;56000;780.25;;;;20;11;7");
        IndexUpdateSectorProtocol again = new IndexUpdateSectorProtocol(sector.pack());
        assertEquals(12, again.SecNum);
        assertEquals(805.50, again.Last, 0.001);
        assertEquals(780.25, again.Acc_val, 0.001);
        assertEquals(7, again.No_chg_number);
    }
}
