/*
 * Checks BitConverter's unit arithmetic under both step sizes and its mapping between unit names
 * and tags. Also checks how DurationCalculator splits a count of seconds into years, days, hours,
 * minutes and seconds.
 */
package net.ixtania.framework.converters;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import net.ixtania.framework.converters.data.BitConverter;
import net.ixtania.framework.converters.data.BitConverter.ConverterType;
import net.ixtania.framework.converters.data.BitConverter.Units;
import net.ixtania.framework.converters.time.DurationCalculator;

import org.junit.Test;

public class ConvertersTest {

    private final BitConverter converter = new BitConverter();

    @Test
    public void convertsBetweenAnyTwoUnitsWithEitherStep() {
        // 1 KB is 1024 × 8 = 8192 bits with the 1024 step, and 1000 × 8 = 8000 with the 1000 step.
        assertEquals(8192, converter.ConvertToBits(1, Units.Kilobytes, ConverterType.DATA_STORAGE_1024), 0);
        assertEquals(8000, converter.ConvertToBits(1, Units.Kilobytes, ConverterType.DATA_COMMUNICATION_1000), 0);
        // 16,777,216 bits / (8 × 1024²) = 2 MB.
        assertEquals(2, converter.ConvertFromBits(16777216, Units.Megabytes, ConverterType.DATA_STORAGE_1024), 0);
        assertEquals(1024, converter.ConvertFromTo(1, Units.Gigabytes, Units.Megabytes, ConverterType.DATA_STORAGE_1024), 0);
        assertEquals(8, converter.ConvertFromTo(1, Units.Kilobytes, Units.Kilobits, ConverterType.DATA_COMMUNICATION_1000), 0);
        // Each unit is 8 of its bit twin, and 1000 or 1024 of the unit below it.
        Units[] units = Units.values();
        for (ConverterType type : ConverterType.values()) {
            double step = type == ConverterType.DATA_STORAGE_1024 ? 1024 : 1000;
            // Units.values() holds the bit units at 0–8 and their byte twins at 9–17, so unit i is
            // step^i bits.
            for (int i = 0; i < 9; i++) {
                double bits = converter.ConvertToBits(1, units[i], type);
                // The tolerance scales with the value because results reach about 1024⁸ ≈ 1.2e24,
                // where a fixed tolerance would be meaningless.
                assertEquals(units[i].name(), Math.pow(step, i), bits, bits * 1e-12);
                assertEquals(units[i + 9].name(), 8 * bits, converter.ConvertToBits(1, units[i + 9], type), bits * 1e-12);
                assertEquals(units[i].name(), 1, converter.ConvertFromBits(bits, units[i], type), 1e-12);
                assertEquals(units[i + 9].name(), 1, converter.ConvertFromBits(8 * bits, units[i + 9], type), 1e-12);
            }
        }
    }

    @Test
    public void unitNamesTurnIntoTagsAndUnknownNamesFallBackToMegabytes() {
        for (Units unit : Units.values()) {
            assertEquals(unit, converter.GetUnitTag(converter.GetUnitName(unit)));
        }
        // Names that match no unit, including the empty string, yield Megabytes.
        assertEquals(Units.Megabytes, converter.GetUnitTag("megabytes"));
        assertEquals(Units.Megabytes, converter.GetUnitTag(""));
        assertEquals(Arrays.asList("Bytes", "Kilobytes", "Megabytes", "Gigabytes", "Terabytes", "Petabytes",
                "Exabytes", "Zettabytes", "Yottabytes"), converter.GetFileSizeUnitsArray());
    }

    @Test
    public void splitsSecondsIntoYearsDaysHoursMinutesAndSeconds() {
        DurationCalculator duration = new DurationCalculator();
        // 90,061.5 s is 86,400 + 3,600 + 60 + 1.5, so one of each part after the two years; the
        // half second is dropped.
        duration.CalculateDurationfromSeconds(2 * 3.155691E07 + 90061.5);
        assertEquals(2, duration.Years);
        assertEquals(1, duration.Days);
        assertEquals(1, duration.Hours);
        assertEquals(1, duration.Minutes);
        assertEquals(1, duration.Seconds);
    }
}
