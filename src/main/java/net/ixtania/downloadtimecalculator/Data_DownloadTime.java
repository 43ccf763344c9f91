/*
 * Holds one card's display strings, passed in already formatted, plus integer counters from
 * seconds to millenniums that start at zero and are not set by the constructor.
 */
package net.ixtania.downloadtimecalculator;

public class Data_DownloadTime {
    String Speed;
    String SpeedDescription;
    String DurationTime;
    String DurationCalendar;
    String FinishDate;

    int Seconds = 0;
    int Minutes = 0;
    int Hours = 0;
    int Days = 0;
    int Months = 0;
    int Years = 0;
    int Decades = 0;
    int Centuries = 0;
    int Millenniums = 0;

    /**
     * The description comes before the speed, which differs from the field order.
     */
    Data_DownloadTime(String SpeedDescription, String Speed, String DurationTime, String DurationCalendar, String FinishDate) {
        this.Speed = Speed;
        this.SpeedDescription = SpeedDescription;
        this.DurationTime = DurationTime;
        this.DurationCalendar = DurationCalendar;
        this.FinishDate = FinishDate;
    }
}
