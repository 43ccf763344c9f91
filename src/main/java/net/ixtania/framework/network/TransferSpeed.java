package net.ixtania.framework.network;

/**
 * Maps a connection type to a display name and a speed in kilobits per second. The public fields
 * are overwritten by each SetTransferSpeed call, including the call made inside
 * CalculateFileTransferSpeed_KBps.
 */
public class TransferSpeed {

	/**
	 * Name of network connection.
	 */
	public String TransferSpeedName = "";
	
	/**
	 * Value of connection speed in Kilobits per second.
	 */
	public double TransferSpeedValue_Kbps = 0;
	
	/**
	 * Connection type last set.
	 */
	ConnectionType connectionType;
	
	/**
	 * Set the Connection Speed based on the Connection Type.
	 * 
	 * @param connectionType Connection Type
	 */
	public void SetTransferSpeed(
		ConnectionType connectionType) {
	
		// Set the local value of the connection type.
		this.connectionType = connectionType;
		
		// Determine the Transfer Speed based on the connection type.
		switch (connectionType) {
		
		// Baud Modems.
		case Baud_Modem_2400: // 2400 Baud Modem
			// Every case sets both the name and the speed. A null connection type throws
			// NullPointerException at the switch. Custom matches no case, so both fields keep
			// their previous values (an empty name and 0 on a new object).
			TransferSpeedName = "2400 Baud Modem";
			TransferSpeedValue_Kbps = 2.4d;
			break;
		case Baud_Modem_9600: // 9600 Baud
			TransferSpeedName = "9600 Baud Modem";
			TransferSpeedValue_Kbps = 9.6d;
			break;
		
		// Dialup Modems
		case Dialup_Modem_14_4: // Dialup Modem 14.4
			TransferSpeedName = "Dialup Modem 14.4";
			TransferSpeedValue_Kbps = 14.4d;
			break;
		case Dialup_Modem_28_8: // Dialup Modem 28.8
			TransferSpeedName = "Dialup Modem 28.8";
			TransferSpeedValue_Kbps = 28.8d;
			break;
		case Dialup_Modem_33_6: // Dialup Modem 33.6
			TransferSpeedName = "Dialup Modem 33.6K";
			TransferSpeedValue_Kbps = 33.6d;
			break;
		case Dialup_Modem_56K: // Dialup Modem 56K
			TransferSpeedName = "Dialup Modem 56K";
			TransferSpeedValue_Kbps = 56d;
			break;
			
		// ISDN
		case ISDN_64: // 64 Kbps
			TransferSpeedName = "ISDN 64 Kbps";
			TransferSpeedValue_Kbps = 64d;
			break;
		case ISDN_128: // 128 Kbps
			TransferSpeedName = "ISDN 128 Kbps";
			TransferSpeedValue_Kbps = 128d;
			break;
			
		// T1 / Cable / DSL
		case T1_Cable_DSL_512: // 512 Kbps
			TransferSpeedName = "T1/Cable/DSL 512 Kbps";
			TransferSpeedValue_Kbps = 512d;
			break;
		case T1_Cable_DSL_1Mb: // 1 Mbps
			TransferSpeedName = "T1/Cable/DSL 1 Mbps";
			// From here on Mbps and Gbps use decimal steps, so 1 Mbps is 1000 Kbps and 1 Gbps is
			// 1000000 Kbps.
			TransferSpeedValue_Kbps = 1000d;
			break;
		case T1_Cable_DSL_1_5Mb: // 1.5 Mbps
			TransferSpeedName = "T1/Cable/DSL 1.5 Mbps";
			TransferSpeedValue_Kbps = 1500d;
			break;
		case T1_Cable_DSL_2Mb: // 2 Mbps
			TransferSpeedName = "T1/Cable/DSL 2 Mbps";
			TransferSpeedValue_Kbps = 2000d;
			break;
		case T1_Cable_DSL_3Mb: // 3 Mbps
			TransferSpeedName = "T1/Cable/DSL 3 Mbps";
			TransferSpeedValue_Kbps = 3000d;
			break;
		case T1_Cable_DSL_4Mb: // 4 Mbps
			TransferSpeedName = "T1/Cable/DSL 4 Mbps";
			TransferSpeedValue_Kbps = 4000d;
			break;
		case T1_Cable_DSL_5Mb: // 5 Mbps
			TransferSpeedName = "T1/Cable/DSL 5 Mbps";
			TransferSpeedValue_Kbps = 5000d;
			break;
		case T1_Cable_DSL_6Mb: // 6 Mbps
			TransferSpeedName = "T1/Cable/DSL 6 Mbps";
			TransferSpeedValue_Kbps = 6000d;
			break;
		case T1_Cable_DSL_8Mb: // 8 Mbps
			TransferSpeedName = "T1/Cable/DSL 8 Mbps";
			TransferSpeedValue_Kbps = 8000d;
			break;
		case T1_Cable_DSL_16Mb: // 16 Mbps
			TransferSpeedName = "T1/Cable/DSL 16 Mbps";
			TransferSpeedValue_Kbps = 16000d;
			break;
		case T1_Cable_DSL_24Mb: // 24 Mbps
			TransferSpeedName = "T1/Cable/DSL 24 Mbps";
			TransferSpeedValue_Kbps = 24000d;
			break;
			
		// Local Area Network (LAN)
		case Lan_10Mb: // 10 Mbps
			TransferSpeedName = "LAN 10 Mbps";
			TransferSpeedValue_Kbps = 10000d;
			break;
		case Lan_100Mb: // 100 Mbps
			TransferSpeedName = "LAN 100 Mbps";
			TransferSpeedValue_Kbps = 100000d;
			break;
		case Lan_Gigabit: // 1 Gbps
			TransferSpeedName = "LAN Gigabit";
			TransferSpeedValue_Kbps = 1000000d;
			break;
			
		// Fiber optics
		case Fiber_OC1: // 51.85 Mbps
			TransferSpeedName = "Fiber optic OC-1 (51.85 Mbps)";
			TransferSpeedValue_Kbps = 51850d;
			break;
		case Fiber_OC3: // 155.52 Mbps
			TransferSpeedName = "Fiber optic OC-3 (155.52 Mbps)";
			TransferSpeedValue_Kbps = 155520d;
			break;
		case Fiber_OC9: // 466.56 Mbps
			TransferSpeedName = "Fiber optic OC-9 (466.56 Mbps)";
			TransferSpeedValue_Kbps = 466560d;
			break;
		case Fiber_OC12: // 622.08 Mbps
			TransferSpeedName = "Fiber optic OC-12 (622.08 Mbps)";
			TransferSpeedValue_Kbps = 622080d;
			break;
		case Fiber_OC19: // 933.12 Mbps
			TransferSpeedName = "Fiber optic OC-19 (933.12 Mbps)";
			TransferSpeedValue_Kbps = 933120d;
			break;
		case Fiber_OC24: // 1.244 Gbps
			TransferSpeedName = "Fiber optic OC-24 (1.244 Gbps)";
			TransferSpeedValue_Kbps = 1244000d;
			break;
		case Fiber_OC36: // 1.866 Gbps
			TransferSpeedName = "Fiber optic OC-36 (1.866 Gbps)";
			TransferSpeedValue_Kbps = 1866000d;
			break;
		case Fiber_OC48: // 2.488 Gbps
			TransferSpeedName = "Fiber optic OC-48 (2.488 Gbps)";
			TransferSpeedValue_Kbps = 2488000d;
			break;
		case Fiber_OC96: // 4.977 Gbps
			TransferSpeedName = "Fiber optic OC-96 (4.977 Gbps)";
			TransferSpeedValue_Kbps = 4977000d;
			break;
		case Fiber_OC192: // 9.953 Gbps
			TransferSpeedName = "Fiber optic OC-192 (9.953 Gbps)";
			TransferSpeedValue_Kbps = 9953000d;
			break;
		case Fiber_OC798: // 40 Gbps
			TransferSpeedName = "Fiber optic OC-768 (40 Gbps)";
			TransferSpeedValue_Kbps = 40000000d;
			break;
		case Fiber_OC3072: // 160 Gbps
			TransferSpeedName = "Fiber optic OC-3072 (160 Gbps)";
			TransferSpeedValue_Kbps = 160000000d;
			break;
		}
	}
	
	/**
	 * File Transfer Speed units:
	 * 
	 *	- KBps (kilobytes / second)
	 *	- MBps (megabytes / second)
	 * 	- GBps (gigabytes / second)
	 * 	- TBps (terabytes / second)
	 */
	public enum FileTransferSpeedUnits {
		/**
		 * These are binary multiples of a byte: one KBps is 1024 bytes per second, and each next
		 * unit is 1024 times the one before.
		 */
		KBps,
		MBps,
		GBps,
		TBps
	}
	
	/**
	 * Calculates the transfer speed.
	 * 
	 *	@param connectionType Connection Type
	 *	@param fileTransferSpeedUnits File Transfer Speed Units
	 *	
	 *	@return File Transfer Speed
	 */
	public double CalculateFileTransferSpeed_KBps(
		ConnectionType connectionType,
			FileTransferSpeedUnits fileTransferSpeedUnits) {
		
		// Declare the file transfer speed.
		double fileTransferSpeed = 0;
		
		// Set the Transfer Speed based on the Connection Type.
		SetTransferSpeed(connectionType);
		
		// Determine the calculation based on the file transfer speed units.
		switch (fileTransferSpeedUnits) {
		// Despite the method name, the result is in whichever unit is passed. A null unit throws
		// NullPointerException at the switch and returns nothing.
		case KBps: // Kilobytes per second
			// Kilobits become bits with 1000, bytes with 8, then binary units with 1024; 56 Kbps
			// gives 56000 / 8192, about 6.84 KBps.
			fileTransferSpeed = ((TransferSpeedValue_Kbps * 1000d) / (8 * 1024));
			break;
			
		case MBps: // Megabytes per second
			// Gigabit LAN gives 1000000000 / 8388608, about 119.2 MBps.
			fileTransferSpeed = (TransferSpeedValue_Kbps * 1000d) 
				/ (8 * (Math.pow(1024, 2))); 
			break;
			
		case GBps: // Gigabytes per second
			fileTransferSpeed = (TransferSpeedValue_Kbps * 1000d) 
				/ (8 * (Math.pow(1024, 3))); 
			break;
			
		case TBps: // Terabytes per second
			// Even the largest speed, 160000000 Kbps, gives only about 0.0182 TBps here.
			fileTransferSpeed = (TransferSpeedValue_Kbps * 1000d) 
				/ (8 * (Math.pow(1024, 4)));
		}
		
		// Return the value.
		return fileTransferSpeed;
	}
	
	/**
	 *	Types of connections; each one except Custom has a transfer speed
	 * 	(bandwidth) in Kilobits / Second set by SetTransferSpeed.
	 */
	public enum ConnectionType {
	
		Baud_Modem_2400, 
		Baud_Modem_9600,
		Dialup_Modem_14_4,
		Dialup_Modem_28_8,
		Dialup_Modem_33_6,
		Dialup_Modem_56K,
		ISDN_64,
		ISDN_128,
		T1_Cable_DSL_512,
		T1_Cable_DSL_1Mb,
		T1_Cable_DSL_1_5Mb,
		T1_Cable_DSL_2Mb,
		T1_Cable_DSL_3Mb,
		T1_Cable_DSL_4Mb,
		T1_Cable_DSL_5Mb,
		T1_Cable_DSL_6Mb,
		T1_Cable_DSL_8Mb,
		T1_Cable_DSL_16Mb,
		T1_Cable_DSL_24Mb,
		Lan_10Mb,
		Lan_100Mb,
		Lan_Gigabit,
		Fiber_OC1,
		Fiber_OC3,
		Fiber_OC9, 
		Fiber_OC12,
		Fiber_OC19,
		Fiber_OC24,
		Fiber_OC36,
		Fiber_OC48,
		Fiber_OC96,
		Fiber_OC192, 
		Fiber_OC798,
		Fiber_OC3072,	
		/**
		 * Custom has no speed of its own in SetTransferSpeed.
		 */
		Custom
	}	
}
