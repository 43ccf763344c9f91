/*
 * Converts data amounts between bit and byte units with prefixes from Kilo to Yotta, using either
 * 1024 or 1000 as the step between prefixes, and maps units to and from their display names. Every
 * conversion goes through bits: ConvertFromTo calls ConvertToBits and then ConvertFromBits, and
 * both get their prefix base from GetConverterFactorBase. GetUnitName, GetUnitTag and
 * GetFileSizeUnitsArray use the same spellings, so a name from one can be passed to another. The
 * class holds no state, so its methods can be called in any order.
 */
package net.ixtania.framework.converters.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BitConverter {

    //region #### public enums ####
    public enum Units
    {
        /**
         * Bit units are declared before byte units here, but no method in this class depends on
         * the order or ordinal of these constants, because each switch matches constants by name.
         */
        Bits,
        Kilobits,
        Megabits,
        Gigabits,
        Terabits,
        Petabits,
        Exabits,
        Zettabits,
        Yottabits,
        Bytes,
        Kilobytes,
        Megabytes,
        Gigabytes,
        Terabytes,
        Petabytes,
        Exabytes,
        Zettabytes,
        Yottabytes
    }

    public enum ByteUnits
    {
        /**
         * These two enums are types separate from Units, and the naming and conversion methods
         * here accept only Units.
         */
        Bits, Bytes, Kilobytes, Megabytes, Gigabytes, Terabytes, Petabytes, Exabytes, Zettabytes, Yottabytes
    }

    public enum BitUnits
    {
        Bits, Kilobits, Megabits, Gigabits, Terabits, Petabits, Exabits, Zettabits, Yottabits
    }

    public enum ConverterType
    {
        /**
         * Uses 1024 between prefixes, so one kilobyte is 8 × 1024 = 8192 bits.
         */
        DATA_STORAGE_1024,
        /**
         * Uses 1000 between prefixes, so one kilobyte is 8 × 1000 = 8000 bits.
         */
        DATA_COMMUNICATION_1000;
    }
    //endregion

    //region #### public methods ####

    public String GetUnitName(Units units)
    {
        // Every Units constant has a case, and each case returns the constant's own spelling, so
        // the starting value is never returned; a null argument throws NullPointerException at the
        // switch.
        String unitName = "";
        switch (units)
        {
            case Bits:
                unitName = "Bits";
                break;
            case Bytes:
                unitName = "Bytes";
                break;
            case Kilobits:
                unitName = "Kilobits";
                break;
            case Kilobytes:
                unitName = "Kilobytes";
                break;
            case Megabits:
                unitName = "Megabits";
                break;
            case Megabytes:
                unitName = "Megabytes";
                break;
            case Gigabits:
                unitName = "Gigabits";
                break;
            case Gigabytes:
                unitName = "Gigabytes";
                break;
            case Terabits:
                unitName = "Terabits";
                break;
            case Terabytes:
                unitName = "Terabytes";
                break;
            case Petabits:
                unitName = "Petabits";
                break;
            case Petabytes:
                unitName = "Petabytes";
                break;
            case Exabits:
                unitName = "Exabits";
                break;
            case Exabytes:
                unitName = "Exabytes";
                break;
            case Zettabits:
                unitName = "Zettabits";
                break;
            case Zettabytes:
                unitName = "Zettabytes";
                break;
            case Yottabits:
                unitName = "Yottabits";
                break;
            case Yottabytes:
                unitName = "Yottabytes";
                break;
        }
        return unitName;
    }

    public Units GetUnitTag(String unit)
    {
        // A string that matches no case, including one with different letter case such as
        // "megabytes", leaves this Megabytes value; a null string throws NullPointerException at
        // the switch.
        Units unitTag = Units.Megabytes;//default
        // Matching is exact and case-sensitive, and the spellings are the same as GetUnitName's
        // results, so GetUnitTag(GetUnitName(u)) gives back u for every constant.
        switch (unit)
        {
            case "Bits":
                unitTag = Units.Bits;
                break;
            case "Bytes":
                unitTag = Units.Bytes;
                break;
            case "Kilobits":
                unitTag = Units.Kilobits;
                break;
            case "Kilobytes":
                unitTag = Units.Kilobytes;
                break;
            case "Megabits":
                unitTag = Units.Megabits;
                break;
            case "Megabytes":
                unitTag = Units.Megabytes;
                break;
            case "Gigabits":
                unitTag = Units.Gigabits;
                break;
            case "Gigabytes":
                unitTag = Units.Gigabytes;
                break;
            case "Terabits":
                unitTag = Units.Terabits;
                break;
            case "Terabytes":
                unitTag = Units.Terabytes;
                break;
            case "Petabits":
                unitTag = Units.Petabits;
                break;
            case "Petabytes":
                unitTag = Units.Petabytes;
                break;
            case "Exabits":
                unitTag = Units.Exabits;
                break;
            case "Exabytes":
                unitTag = Units.Exabytes;
                break;
            case "Zettabits":
                unitTag = Units.Zettabits;
                break;
            case "Zettabytes":
                unitTag = Units.Zettabytes;
                break;
            case "Yottabits":
                unitTag = Units.Yottabits;
                break;
            case "Yottabytes":
                unitTag = Units.Yottabytes;
                break;
        }
        return unitTag;
    }
    //endregion

    //region #### public methods ####
    public List<String> GetFileSizeUnitsArray()
    {
        // A new modifiable list is built on each call, so a caller can change it without affecting
        // later calls; the entries run from Bytes up to Yottabytes, each spelled as GetUnitTag
        // expects.
        List<String> filesizeunits_Array = new ArrayList<>();
        String[] ByteUnits = { "Bytes", "Kilobytes", "Megabytes", "Gigabytes", "Terabytes", "Petabytes", "Exabytes", "Zettabytes", "Yottabytes" };
        filesizeunits_Array.addAll(Arrays.asList(ByteUnits));

        return filesizeunits_Array;
    }
    //endregion

    //region #### private methods ####

    private void InitializeUnitValues()
    {
        String[] BitUnits = { "Bits", "Kilobits", "Megabits", "Gigabits", "Terabits", "Petabits", "Exabits", "Zettabits", "Yottabits" };
        String[] ByteUnits = { "Bytes", "Kilobytes", "Megabytes", "Gigabytes", "Terabytes", "Petabytes", "Exabytes", "Zettabytes", "Yottabytes" };
    }

    private int GetConverterFactorBase(ConverterType converterType)
    {
        // Both ConverterType constants are handled, so the 0 start value never reaches a caller; a
        // null converterType throws NullPointerException at the switch instead.
        int ConverterFactorBase = 0;
        switch (converterType)
        {
            case DATA_STORAGE_1024:
                ConverterFactorBase = 1024;
                break;
            case DATA_COMMUNICATION_1000:
                ConverterFactorBase = 1000;
                break;
        }
        return ConverterFactorBase;
    }

    //region #### converting methods ####

    public double ConvertFromTo(double value, Units originalUnit, Units targetUnit, ConverterType converterType)
    {
        // Example with DATA_STORAGE_1024: 1 Megabytes becomes 8 × 1024² = 8,388,608 bits, and
        // converting that to Kilobytes gives 8,388,608 / (1024 × 8) = 1024. With
        // DATA_COMMUNICATION_1000 the same input becomes 8,000,000 bits, which is 8 Megabits.
        double bits = ConvertToBits(value, originalUnit, converterType);
        return ConvertFromBits(bits, targetUnit, converterType);
    }

    public double ConvertToBits(double value, Units originalUnit, ConverterType converterType)
    {
        int CF_Base = GetConverterFactorBase(converterType);
        double ConverterFactor = 1;
        // The factor is 8 for byte units, or 1 for bit units, times the base raised to the prefix
        // step, which counts from 1 for Kilo to 8 for Yotta.
        switch (originalUnit)
        {
            case Bits:
                ConverterFactor = 1;
                break;
            case Bytes:
                ConverterFactor = 8;
                break;
            case Kilobits:
                ConverterFactor = CF_Base * 1;
                break;
            case Kilobytes:
                ConverterFactor = CF_Base * 8;
                break;
            case Megabits:
                // Math.pow works in double, so the higher powers stay in range: 1024⁸ is far
                // beyond int or long but exact as a double, while large powers of 1000 may be
                // rounded.
                ConverterFactor = 1 * Math.pow(CF_Base, 2);
                break;
            case Megabytes:
                ConverterFactor = 8 * Math.pow(CF_Base, 2);
                break;
            case Gigabits:
                ConverterFactor = 1 * Math.pow(CF_Base, 3);
                break;
            case Gigabytes:
                ConverterFactor = 8 * Math.pow(CF_Base, 3);
                break;
            case Terabits:
                ConverterFactor = 1 * Math.pow(CF_Base, 4);
                break;
            case Terabytes:
                ConverterFactor = 8 * Math.pow(CF_Base, 4);
                break;
            case Petabits:
                ConverterFactor = 1 * Math.pow(CF_Base, 5);
                break;
            case Petabytes:
                ConverterFactor = 8 * Math.pow(CF_Base, 5);
                break;
            case Exabits:
                ConverterFactor = 1 * Math.pow(CF_Base, 6);
                break;
            case Exabytes:
                ConverterFactor = 8 * Math.pow(CF_Base, 6);
                break;
            case Zettabits:
                ConverterFactor = 1 * Math.pow(CF_Base, 7);
                break;
            case Zettabytes:
                ConverterFactor = 8 * Math.pow(CF_Base, 7);
                break;
            case Yottabits:
                ConverterFactor = 1 * Math.pow(CF_Base, 8);
                break;
            case Yottabytes:
                ConverterFactor = 8 * Math.pow(CF_Base, 8);
                break;
        }
        // A product beyond the double range becomes Infinity, and a NaN value stays NaN.
        return value * ConverterFactor;
    }

    public double ConvertFromBits(double value, Units targetUnit, ConverterType converterType)
    {
        int CF_Base = GetConverterFactorBase(converterType);
        double ConverterFactor = 1;
        switch (targetUnit)
        {
            case Bits:
                ConverterFactor = 1;
                break;
            case Bytes:
                ConverterFactor = 1.0 / 8;
                break;
            case Kilobits:
                // The 1.0 literal keeps this division in floating point; 1 / CF_Base on two ints
                // would give 0.
                ConverterFactor = 1.0 / CF_Base;
                break;
            case Kilobytes:
                // CF_Base * 8 is computed as an int (8192 or 8000) before the floating-point
                // division.
                ConverterFactor = 1.0 / (CF_Base * 8);
                break;
            case Megabits:
                // Math.pow returns a double, so from here on the plain 1 / ... division is already
                // floating point.
                ConverterFactor = 1 / Math.pow(CF_Base, 2);
                break;
            case Megabytes:
                ConverterFactor = 1 / (8 * Math.pow(CF_Base, 2));
                break;
            case Gigabits:
                ConverterFactor = 1 / Math.pow(CF_Base, 3);
                break;
            case Gigabytes:
                ConverterFactor = 1 / (8 * Math.pow(CF_Base, 3));
                break;
            case Terabits:
                ConverterFactor = 1 / Math.pow(CF_Base, 4);
                break;
            case Terabytes:
                ConverterFactor = 1 / (8 * Math.pow(CF_Base, 4));
                break;
            case Petabits:
                ConverterFactor = 1 / Math.pow(CF_Base, 5);
                break;
            case Petabytes:
                ConverterFactor = 1 / (8 * Math.pow(CF_Base, 5));
                break;
            case Exabits:
                ConverterFactor = 1 / Math.pow(CF_Base, 6);
                break;
            case Exabytes:
                ConverterFactor = 1 / (8 * Math.pow(CF_Base, 6));
                break;
            case Zettabits:
                ConverterFactor = 1 / Math.pow(CF_Base, 7);
                break;
            case Zettabytes:
                ConverterFactor = 1 / (8 * Math.pow(CF_Base, 7));
                break;
            case Yottabits:
                ConverterFactor = 1 / Math.pow(CF_Base, 8);
                break;
            case Yottabytes:
                ConverterFactor = 1 / (8 * Math.pow(CF_Base, 8));
                break;
        }
        // Multiplying by a reciprocal can differ from exact division in the last bit, so a round
        // trip through ConvertFromTo can return a value that is slightly different from the input.
        return value * ConverterFactor;
    }
    //endregion converting methods
    //endregion
}
