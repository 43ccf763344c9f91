/*
 * Pairs a connection-speed lookup with a duration calculator; each instance creates its own fresh
 * copy of both.
 */
package net.ixtania.framework.network;

import net.ixtania.framework.converters.time.DurationCalculator;

public class FileTransferDuration {

	/**
	 * Speed of data transmission.
	 */
	private TransferSpeed transferSpeed = new TransferSpeed();
	
	/**
	 * Duration calculator.
	 */
	private DurationCalculator durationCalculator = new DurationCalculator();
}
