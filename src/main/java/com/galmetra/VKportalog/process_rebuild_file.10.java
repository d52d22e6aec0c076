package com.galmetra.VKportalog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class process_rebuild_file {
    private static process_rebuild_file mostCurrent = new process_rebuild_file();
    public static File.TextWriterWrapper _recalled_wwff_adif_file = null;
    public static String _prf_log_date = "";
    public static String _recalled_utc_log_time = "";
    public static String _recalled_his_call = "";
    public static String _recalled_my_band = "";
    public static String _recalled_hiswwffref = "";
    public static String _recalled_mode = "";
    public static String _recalled_rs_sent = "";
    public static String _recalled_rs_received = "";
    public static String _recalled_mysotaref = "";
    public static String _recalled_mywwffref = "";
    public static String _recalled_my_locator = "";
    public static String _recalled_my_locator_78 = "";
    public static String _recalled_my_call = "";
    public static String _recalled_stationcall = "";
    public static boolean _wwff_toast_shown = false;
    public static String _prior_recalled_wwff_log_file_prefix = "";

    /*
     * Appends the recalled contact as a WWFF ADIF record to the day's log file and to its
     * backup copy, writing an ADIF header first to any file that does not exist yet.
     */
    public static String _write_wwff_adif(BA ba) throws Exception {
        String grid_value = "";
        // The two locator parts are joined only for the "8 character" option; every other setting
        // writes the first part alone.
        if (mostCurrent._main._wwff_adif_grid_length.equals("8 character")) { 
            grid_value = _recalled_my_locator+_recalled_my_locator_78;
        }else {
            grid_value = _recalled_my_locator;
        };
        // The toast is shown once and then suppressed for as long as the flag stays true, because
        // nothing here resets it.
        if (_wwff_toast_shown==anywheresoftware.b4a.keywords.Common.False) { 
            mostCurrent._main._toast_text = "Writing WWFF file";
            anywheresoftware.b4a.keywords.Common.CallSubNew(ba.processBA != null ? ba.processBA : ba,(Object)(mostCurrent._main.getObject()),"show_toast_message");
            _wwff_toast_shown = anywheresoftware.b4a.keywords.Common.True;
        };
        StringBuilderWrapper adif_string = new StringBuilderWrapper();
        adif_string.Initialize();
        StringBuilderWrapper adif_header = new StringBuilderWrapper();
        adif_header.Initialize();
        StringBuilderWrapper adif_header_backup = new StringBuilderWrapper();
        adif_header_backup.Initialize();
        String recalled_wwff_log_file_prefix = "";
        // Both the main file and the backup are named from this prefix: call filename, " @ ", own
        // WWFF reference, then the log date. The directory is also the log date.
        recalled_wwff_log_file_prefix = mostCurrent._main._my_call_filename+" @ "+_recalled_mywwffref+" "+_prf_log_date;
        // The header is written only when the day's file does not exist yet. The append-mode open
        // below creates the file, so every later call skips this block.
        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi")==anywheresoftware.b4a.keywords.Common.False) { 
            anywheresoftware.b4a.keywords.Common.LogImpl("642467376","PRF 644 prior_recalled_WWFF_log_file_prefix = "+_prior_recalled_wwff_log_file_prefix,0);
            anywheresoftware.b4a.keywords.Common.LogImpl("642467377","PRF 645 recalled_WWFF_log_file_prefix = "+recalled_wwff_log_file_prefix,0);
            if ((_prior_recalled_wwff_log_file_prefix).equals(recalled_wwff_log_file_prefix) == false) { 
                // Any writer still open is closed before the shared writer is re-initialised on
                // the new file.
                if (_recalled_wwff_adif_file.IsInitialized()) { 
                    _recalled_wwff_adif_file.Close();
                };
                _recalled_wwff_adif_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.True).getObject());
            };
            adif_header.Append("www.portalog.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            // 5 is the length of "3.1.4".
            adif_header.Append("<ADIF_VER:5>3.1.4"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
            // The fixed 22 must equal the character count of "XX0ABC - VK port-a-log", so it has
            // to be changed whenever that text changes.
            adif_header.Append("<PROGRAMID:22>XX0ABC - VK port-a-log"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            // The ADIF length prefix is taken from the version string itself, so "1.23" is written
            // as <PROGRAMVERSION:4>1.23.
            adif_header.Append("<PROGRAMVERSION:"+BA.NumberToString(mostCurrent._main._logger_version.length())+">"+mostCurrent._main._logger_version+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            adif_header.Append("<EOH>"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
            _recalled_wwff_adif_file.WriteLine(BA.ObjectToString(adif_header));
            // The writer is closed after the header so the record below can reopen the same file
            // in append mode.
            _recalled_wwff_adif_file.Close();
        };
        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,recalled_wwff_log_file_prefix+"_bak.adi")==anywheresoftware.b4a.keywords.Common.False) { 
            if ((_prior_recalled_wwff_log_file_prefix).equals(recalled_wwff_log_file_prefix) == false) { 
                if (_recalled_wwff_adif_file.IsInitialized()) { 
                    _recalled_wwff_adif_file.Close();
                };
                _recalled_wwff_adif_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,recalled_wwff_log_file_prefix+"_bak.adi",anywheresoftware.b4a.keywords.Common.True).getObject());
            };
            adif_header_backup.Append("www.portalog.example"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            adif_header_backup.Append("<ADIF_VER:5>3.1.4"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
            adif_header_backup.Append("<PROGRAMID:22>XX0ABC - VK port-a-log"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            adif_header_backup.Append("<PROGRAMVERSION:"+BA.NumberToString(mostCurrent._main._logger_version.length())+">"+mostCurrent._main._logger_version+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
            adif_header_backup.Append("<EOH>"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
            _recalled_wwff_adif_file.WriteLine(BA.ObjectToString(adif_header_backup));
            _recalled_wwff_adif_file.Close();
        };
        // _recalled_utc_log_time must hold at least 8 characters: the first 8 become QSO_DATE and
        // the rest become TIME_ON. A shorter value throws StringIndexOutOfBoundsException. A
        // 12-character value gives <QSO_DATE:8> and <TIME_ON:4>.
        adif_string.Append("<QSO_DATE:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (0),(int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (0),(int) (8)));
        adif_string.Append(" <TIME_ON:"+BA.NumberToString(_recalled_utc_log_time.substring((int) (8)).length())+">"+_recalled_utc_log_time.substring((int) (8)));
        adif_string.Append(" <CALL:"+BA.NumberToString(_recalled_his_call.length())+">"+_recalled_his_call);
        adif_string.Append(" <BAND:"+BA.NumberToString(_recalled_my_band.length())+">"+_recalled_my_band);
        adif_string.Append(" <MODE:"+BA.NumberToString(_recalled_mode.length())+">"+_recalled_mode);
        adif_string.Append(" <OPERATOR:"+BA.NumberToString(_recalled_my_call.length())+">"+_recalled_my_call);
        adif_string.Append(" <STATION_CALLSIGN:"+BA.NumberToString(_recalled_stationcall.length())+">"+_recalled_stationcall);
        // Only this exact option text selects the dedicated MY_WWFF_REF/WWFF_REF fields. Any other
        // value falls through to the generic MY_SIG/MY_SIG_INFO pair, where 4 is the length of
        // "WWFF".
        if (mostCurrent._main._wwff_adif_use_wwff_ref.equals("MY_WWFF_REF and WWFF_REF")) { 
            adif_string.Append(" <MY_WWFF_REF:"+BA.NumberToString(_recalled_mywwffref.length())+">"+_recalled_mywwffref);
        }else {
            adif_string.Append(" <MY_SIG:4>WWFF <MY_SIG_INFO:"+BA.NumberToString(_recalled_mywwffref.length())+">"+_recalled_mywwffref);
        };
        // The other station's reference is left out when it is empty, and so is its SIG pair.
        if (_recalled_hiswwffref.equals("") == false) { 
            if (mostCurrent._main._wwff_adif_use_wwff_ref.equals("MY_WWFF_REF and WWFF_REF")) { 
                adif_string.Append(" <WWFF_REF:"+BA.NumberToString(_recalled_hiswwffref.length())+">"+_recalled_hiswwffref);
            }else {
                adif_string.Append(" <SIG:4>WWFF <SIG_INFO:"+BA.NumberToString(_recalled_hiswwffref.length())+">"+_recalled_hiswwffref);
            };
        };
        if (mostCurrent._main._adif_wwff_adif_options_add_my_sota_ref && _recalled_mysotaref.equals("") == false) { 
            adif_string.Append(" <MY_SOTA_REF:"+BA.NumberToString(_recalled_mysotaref.length())+">"+_recalled_mysotaref);
        };
        // Sent and received reports are only written when the RST option is on, and each one is
        // then skipped on its own if it is empty.
        if (mostCurrent._main._adif_wwff_adif_options_add_rst) { 
            if (_recalled_rs_sent.equals("") == false) { 
                adif_string.Append(" <RST_SENT:"+BA.NumberToString(_recalled_rs_sent.length())+">"+_recalled_rs_sent);
            };
        };
        if (mostCurrent._main._adif_wwff_adif_options_add_rst) { 
            if (_recalled_rs_received.equals("") == false) { 
                adif_string.Append(" <RST_RCVD:"+BA.NumberToString(_recalled_rs_received.length())+">"+_recalled_rs_received);
            };
        };
        if (mostCurrent._main._adif_wwff_adif_options_add_my_grid_ref && grid_value.equals("") == false) { 
            adif_string.Append(" <MY_GRIDSQUARE:"+BA.NumberToString(grid_value.length())+">"+grid_value);
        };
        // <EOR> closes the record, and the CR added on write plus WriteLine's own line ending put
        // each record on its own line.
        adif_string.Append(" <EOR>");
        // The file is opened with append set to true, so records build up after the header instead
        // of replacing it.
        _recalled_wwff_adif_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.True).getObject());
        _recalled_wwff_adif_file.WriteLine(BA.ObjectToString(adif_string)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
        _recalled_wwff_adif_file.Close();
        // Keep a copy of the log in internal storage as well
        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi")) { 
            anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/VKportalog/"+_prf_log_date,recalled_wwff_log_file_prefix+".adi");
        };
        // The backup file receives the same record string, so the backup and main files stay the
        // same record for record.
        _recalled_wwff_adif_file.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VKportalog/backup/"+_prf_log_date,recalled_wwff_log_file_prefix+"_bak.adi",anywheresoftware.b4a.keywords.Common.True).getObject());
        _recalled_wwff_adif_file.WriteLine(BA.ObjectToString(adif_string)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
        _recalled_wwff_adif_file.Close();
        // The return value is always an empty string.
        return "";
    }
}
