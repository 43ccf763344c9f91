/*
 * Checks TransferSpeed's table of connection types and its conversion of a connection's speed into
 * binary byte-per-second units. Every type except Custom must have a name no other type shares and
 * a positive speed. Custom is left with an empty name and zero speed.
 */
package net.ixtania.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.ixtania.framework.network.TransferSpeed.ConnectionType;
import net.ixtania.framework.network.TransferSpeed.FileTransferSpeedUnits;

import org.junit.Test;

public class TransferSpeedTest {

    @Test
    public void eachConnectionHasItsNameAndSpeedButCustom() {
        Set<String> names = new HashSet<>();
        for (ConnectionType type : ConnectionType.values()) {
            TransferSpeed speed = new TransferSpeed();
            speed.SetTransferSpeed(type);
            if (type == ConnectionType.Custom) {
                assertEquals("", speed.TransferSpeedName);
                assertEquals(0, speed.TransferSpeedValue_Kbps, 0);
            } else {
                // HashSet.add returns false for a repeat, so a name shared by two types fails the
                // second one.
                assertTrue(type.name(), names.add(speed.TransferSpeedName));
                assertTrue(type.name(), speed.TransferSpeedValue_Kbps > 0);
            }
        }
        TransferSpeed speed = new TransferSpeed();
        speed.SetTransferSpeed(ConnectionType.Dialup_Modem_56K);
        assertEquals("Dialup Modem 56K", speed.TransferSpeedName);
        assertEquals(56, speed.TransferSpeedValue_Kbps, 0);
        speed.SetTransferSpeed(ConnectionType.Fiber_OC3072);
        assertEquals("Fiber optic OC-3072 (160 Gbps)", speed.TransferSpeedName);
        // 160 Gbps is stored as 160,000,000, so the Kbps value counts units of 1000 bits per
        // second.
        assertEquals(160000000, speed.TransferSpeedValue_Kbps, 0);
    }

    @Test
    public void givesTheSpeedInBinaryByteUnits() {
        TransferSpeed speed = new TransferSpeed();
        // Gigabit LAN is 1e9 bits/s, or 125,000,000 bytes/s. KBps divides that by 1024 to give
        // 122,070.3125, and each larger unit divides by a further 1024. The tolerances shrink
        // along with the results.
        double bytesPerSecond = 1e9 / 8;
        ConnectionType lan = ConnectionType.Lan_Gigabit;
        assertEquals(bytesPerSecond / 1024, speed.CalculateFileTransferSpeed_KBps(lan, FileTransferSpeedUnits.KBps), 1e-9);
        assertEquals(bytesPerSecond / Math.pow(1024, 2), speed.CalculateFileTransferSpeed_KBps(lan, FileTransferSpeedUnits.MBps), 1e-9);
        assertEquals(bytesPerSecond / Math.pow(1024, 3), speed.CalculateFileTransferSpeed_KBps(lan, FileTransferSpeedUnits.GBps), 1e-12);
        assertEquals(bytesPerSecond / Math.pow(1024, 4), speed.CalculateFileTransferSpeed_KBps(lan, FileTransferSpeedUnits.TBps), 1e-15);
    }
}
