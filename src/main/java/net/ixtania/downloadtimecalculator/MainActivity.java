/*
 * Estimates how long a file takes to download over a fixed set of connection types and shows one
 * row per connection in a list. The size typed in the text field and the unit picked in the
 * spinner are converted to megabytes. For each connection, a row is built with the transfer time
 * and an estimated finish timestamp. The rows are stored in the data_downloadTimes field and then
 * handed to a new adapter on the shared RecyclerView. Recalculation is triggered by the Done key,
 * loss of focus on the size field, and every spinner selection.
 */
package net.ixtania.downloadtimecalculator;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.ixtania.bandwidthcalculator.BaseActivityAds;
import net.ixtania.framework.converters.data.BitConverter;
import net.ixtania.framework.converters.time.DurationCalculator;
import net.ixtania.framework.network.TransferSpeed;
import net.ixtania.framework.widgets.decorations.DividerItemDecoration;

/**
 * Screen that owns the input widgets and the result list, and sets its ad view up through the base
 * activity.
 */
public class MainActivity extends BaseActivityAds {

    /**
     * Assigned only in Initialize_RecyclerView_DownloadTime, so Populate_RecyclerView_DownloadTime
     * must not run before that.
     */
    RecyclerView rv;
    Adapter_DownloadTime adapter_downloadTime;
    /**
     * Replaced with a fresh list on each InitializeData call, so an adapter already on screen
     * keeps the previous list until a new one is set.
     */
    List<Data_DownloadTime> data_downloadTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        super.createAdvert(findViewById(R.id.adView));

        // The spinner is filled before InitializeData runs, because InitializeData reads the
        // spinner's selected item. Nothing here attaches an adapter to the list; that happens only
        // when one of the listeners calls Populate_RecyclerView_DownloadTime.
        Initialize_TextHandlers();
        Initialize_Spinner_SizeUnits();
        InitializeAndPopulateData();
    }

    private void Initialize_TextHandlers() {
        EditText Txt_FileSize = findViewById(R.id.Txt_FileSizeValue);

        Txt_FileSize.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action recalculates; other editor actions fall through untouched.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InitializeData();
                    Populate_RecyclerView_DownloadTime();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // of Done still runs.
                return false;
            }
        });

        Txt_FileSize.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The rows are rebuilt only when the field loses focus. The adapter is still
                // recreated when it gains focus, which re-shows the current list.
                if (!hasFocus) {
                    InitializeData();
                }

                Populate_RecyclerView_DownloadTime();
            }
        });


        Txt_FileSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void InitializeAndPopulateData() {
        InitializeData();
        Initialize_RecyclerView_DownloadTime();
    }

    /**
     * Reads the current size and unit from the widgets and rebuilds data_downloadTimes; it does
     * not touch the RecyclerView.
     */
    private void InitializeData() {
        TextView textView_FileSize = findViewById(R.id.Txt_FileSizeValue);
        String Str_FileSize = textView_FileSize.getText().toString();

        Spinner sItems = findViewById(R.id.spinner_sizeunits);
        String Str_FileSizeUnit = sItems.getSelectedItem().toString();

        // An empty field is treated as a size of zero, so every row shows zero seconds and a
        // finish time of about now.
        if (Str_FileSize.isEmpty())
            Str_FileSize = "0";

        if (!Str_FileSize.isEmpty()) {
            double FileSize;
            try {
                // Double.valueOf also accepts forms such as "1e3", which gives 1000.
                FileSize = Double.valueOf(Str_FileSize);
            } catch (NumberFormatException e) {
                // A partial number such as a lone "." or "-" counts as zero, like an empty field.
                FileSize = 0;
            }

            // FileSize to Megabytes Conversion & Calculation
            BitConverter bitConverter = new BitConverter();
            // The spinner text is mapped back to a unit, so the spinner must list exactly the
            // names BitConverter returns from GetFileSizeUnitsArray.
            BitConverter.Units unitTag = bitConverter.GetUnitTag(Str_FileSizeUnit);
            // All later timing works from this megabyte figure, converted with the
            // DATA_STORAGE_1024 converter type.
            double Filesize_MBytes = bitConverter.ConvertFromTo(FileSize,
                    unitTag, BitConverter.Units.Megabytes,
                    BitConverter.ConverterType.DATA_STORAGE_1024);

            // Filesize to KBytes
            double Filesize_KBytes = 1024 * Filesize_MBytes;

            // Generation TransferSpeed Object & returned KBps
            TransferSpeed transferSpeed = new TransferSpeed();
            double FileTransferSpeed_KBps = transferSpeed.CalculateFileTransferSpeed_KBps(
                    TransferSpeed.ConnectionType.T1_Cable_DSL_2Mb,
                    TransferSpeed.FileTransferSpeedUnits.KBps);

            // Generation Time **FORMULA**
            double Time_InSeconds = Filesize_KBytes / FileTransferSpeed_KBps;

            // Build the list data, one entry per connection type
            data_downloadTimes = new ArrayList<>();
            // The rows follow this fixed order on screen, from slowest-named to fastest-named
            // groups: 2 baud, 4 dial-up, 2 ISDN, 11 T1/cable/DSL, 3 LAN and 12 fiber entries, 34
            // in all.
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Baud_Modem_2400));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Baud_Modem_9600));

            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Dialup_Modem_14_4));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Dialup_Modem_28_8));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Dialup_Modem_33_6));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Dialup_Modem_56K));

            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.ISDN_64));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.ISDN_128));

            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_512));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_1Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_1_5Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_2Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_3Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_4Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_5Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_6Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_8Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_16Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.T1_Cable_DSL_24Mb));


            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Lan_10Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Lan_100Mb));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Lan_Gigabit));


            // Fiber OpticCarrier
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC1));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC3));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC9));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC12));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC19));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC24));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC36));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC48));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC96));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC192));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC798));
            data_downloadTimes.add(CalculateandPrepareDataDownloadTime(Filesize_MBytes, TransferSpeed.ConnectionType.Fiber_OC3072));

        }

    }

    /**
     * Returns one list row for the given connection type and a size in megabytes.
     */
    private Data_DownloadTime CalculateandPrepareDataDownloadTime(double Filesize_MBytes, TransferSpeed.ConnectionType connectionType) {
        // A new TransferSpeed per row, so the name set below belongs only to this connection.
        TransferSpeed transferSpeed = new TransferSpeed();
        double FileTransferSpeed_KBps = transferSpeed.CalculateFileTransferSpeed_KBps(connectionType,
                TransferSpeed.FileTransferSpeedUnits.KBps);

        // Megabytes times 1024 gives kilobytes, and dividing by kilobytes per second gives
        // seconds. For example, 10 MB at 256 KBps is 10240 / 256 = 40 seconds.
        double Time_InSeconds = 1024 * Filesize_MBytes / FileTransferSpeed_KBps;

        // Set TransferSpeed ENUM to Object
        transferSpeed.SetTransferSpeed(connectionType);
        // TransferSpeedName is read only after SetTransferSpeed, which is what fills it for this
        // connection type.
        String SpeedDescription = transferSpeed.TransferSpeedName;

        // Calculate Date & Time Object
        DurationCalculator durationCalculator = new DurationCalculator();
        // Splits the seconds into Years, Days, Hours, Minutes and Seconds fields, which are read
        // right after.
        durationCalculator.CalculateDurationfromSeconds(Time_InSeconds);

        // Hours, Minutes & Seconds
        String DurationTime = String.format("%02d Hours, %02d Minutes & %02d Seconds.", durationCalculator.Hours,
                durationCalculator.Minutes, durationCalculator.Seconds);


        // Years & Days
        String DurationCalendar = String.format("%d Years, %d Days", durationCalculator.Years, durationCalculator.Days);

        // Generation DateTime Object
        long outputTime = Math.abs((long) (Time_InSeconds * 1000) + System.currentTimeMillis());


        // The instant is the current time plus the transfer time, with the cast truncating the
        // milliseconds to a whole number.
        Date date = new Date(outputTime);
        // SimpleDateFormat uses the device's default time zone and locale, so the same file can
        // show different clock times on different devices.
        String FinishDate = "Est. Download Date: " +  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);

        // The second constructor argument is always an empty string here.
        return new Data_DownloadTime(SpeedDescription, "",  DurationTime, DurationCalendar,
                FinishDate);

    }

    private void Initialize_Spinner_SizeUnits() {
        // The same BitConverter instance supplies both the unit list and the default unit name, so
        // the lookup for the default matches an entry in the adapter.
        final BitConverter bitConverter = new BitConverter();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, bitConverter.GetFileSizeUnitsArray());

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner sItems = findViewById(R.id.spinner_sizeunits);
        sItems.setAdapter(adapter);

        // Megabytes is chosen as the starting unit by finding its display name in the adapter, not
        // by a fixed index.
        sItems.setSelection(adapter.getPosition(bitConverter.GetUnitName(BitConverter.Units.Megabytes)));

        sItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection rebuilds the rows from the current text and the new unit, then
                // replaces the list adapter. This is the path that fills the list after onCreate,
                // since rv is set by then.
                InitializeData();
                Populate_RecyclerView_DownloadTime();
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void Initialize_RecyclerView_DownloadTime() {
        rv = findViewById(R.id.recyclerView_DownloadTime);
        // Fixed size means adapter changes do not make the RecyclerView re-measure itself.
        rv.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);

        // The divider is added once per call, so calling this method again would stack extra
        // dividers.
        rv.addItemDecoration(
                new DividerItemDecoration(this, null));

        // A LinearLayoutManager built with only a context lays rows out vertically.
        rv.setLayoutManager(llm);
    }

    private void Populate_RecyclerView_DownloadTime() {
        // A new adapter is built around whatever list InitializeData last stored, instead of
        // notifying the old one. If data_downloadTimes has not been built yet, the adapter gets
        // null.
        adapter_downloadTime = new Adapter_DownloadTime(MainActivity.this, data_downloadTimes);
        rv.setAdapter(adapter_downloadTime);
    }

}
