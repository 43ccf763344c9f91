/*
 * Splits a count of seconds into whole years, days, hours, minutes and seconds, which
 * CalculateDurationfromSeconds writes into the public fields; read those fields after the call,
 * because each call overwrites them.
 */
package net.ixtania.framework.converters.time;

public class DurationCalculator {
    public int Seconds = 0;
    public int Minutes = 0;
    public int Hours = 0;
    public int Days = 0;
    public int Months = 0;
    public int Years = 0;
    int Decades = 0;
    int Centuries = 0;
    int Millenniums = 0;

    public DurationCalculator() {}

    public void CalculateDurationfromSeconds(double input) {
        double SecPerYear = 3.155691E07;
        double SecPerDay = 86400.0;
        double SecPerHour = 3600.0;
        double SecPerMinute = 60.0;

        // Example: 90061 gives 0 years, 1 day, then 3661 left gives 1 hour, then 61 gives 1 minute
        // and 1 second; the int casts drop fractions.
        Years = (int) (input / SecPerYear);
        Days = (int) ((input % SecPerYear) / SecPerDay);
        Hours = (int) (((input % SecPerYear) % SecPerDay) / SecPerHour);
        Minutes = (int) ((((input % SecPerYear) % SecPerDay) % SecPerHour) / SecPerMinute);
        Seconds = (int) (((((input % SecPerYear) % SecPerDay) % SecPerHour) % SecPerMinute));
    }
}
