/*
 * Turns a person's name into proper case. The text is lowered, runs of spaces are collapsed, and
 * each word is capitalised, with Roman numerals kept upper case, the letter after an apostrophe,
 * "Mc" or a hyphen capitalised, and "van", "von" and "de" left lower case. _initialize must run
 * first: innerInitialize sets up ba and runs the class_globals sub, which creates the two lists
 * and the two patterns, and then _initialize fills the lists. _nametopropercase reads those lists
 * and patterns and returns the rebuilt words joined by single spaces.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;

public class proper_names extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance fills it from this class's
     * methods, and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * ba is made only on the first call for an instance, but the globals run on every call, so a
	 * repeat _initialize gets fresh lists instead of duplicate entries.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.galmetra.VKportalog.proper_names");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection with a null argument; otherwise
        // the class_globals sub is raised through ba.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.galmetra.VKportalog.proper_names.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Text after which the next letter is capitalised. _initialize fills it with apostrophe, "Mc",
 * hyphen, and the passes run in that order.
 */
public anywheresoftware.b4a.objects.collections.List _delimeters = null;
/**
 * Whole words that stay lower case; they are compared by exact match, so "van" stays lower case
 * even as the first word.
 */
public anywheresoftware.b4a.objects.collections.List _exclude = null;
public String _romanregexall = "";
public String _romanregexnum = "";
public b4a.example.dateutils _dateutils = null;
public com.galmetra.VKportalog.main _main = null;
public com.galmetra.VKportalog.explain_data_file_information _explain_data_file_information = null;
public com.galmetra.VKportalog.version_updates _version_updates = null;
public com.galmetra.VKportalog.places _places = null;
public com.galmetra.VKportalog.select_sounds _select_sounds = null;
public com.galmetra.VKportalog.pnp_api_get_spots _pnp_api_get_spots = null;
public com.galmetra.VKportalog.location_info _location_info = null;
public com.galmetra.VKportalog.post_qso_write_data_file _post_qso_write_data_file = null;
public com.galmetra.VKportalog.process_rebuild_file _process_rebuild_file = null;
public com.galmetra.VKportalog.rss_parksnpeaks_manager _rss_parksnpeaks_manager = null;
public com.galmetra.VKportalog.qso_editor _qso_editor = null;
public com.galmetra.VKportalog.sota_json_manager _sota_json_manager = null;
public com.galmetra.VKportalog.wwff_spotline_json_manager _wwff_spotline_json_manager = null;
public com.galmetra.VKportalog.sota_api_send_spots _sota_api_send_spots = null;
public com.galmetra.VKportalog.make_sota_adif_903_1100_upgrade _make_sota_adif_903_1100_upgrade = null;
public com.galmetra.VKportalog.sota_api_get_spots _sota_api_get_spots = null;
public com.galmetra.VKportalog.make_log_of_internet_requests _make_log_of_internet_requests = null;
public com.galmetra.VKportalog.settings_options _settings_options = null;
public com.galmetra.VKportalog.make_log_of_internet_replies _make_log_of_internet_replies = null;
public com.galmetra.VKportalog.delete_the_qso _delete_the_qso = null;
public com.galmetra.VKportalog.explain_about_maidenhead _explain_about_maidenhead = null;
public com.galmetra.VKportalog.explain_about_pnp_sms _explain_about_pnp_sms = null;
public com.galmetra.VKportalog.explain_about_sota_sms_andy_mm0fmf_format _explain_about_sota_sms_andy_mm0fmf_format = null;
public com.galmetra.VKportalog.explain_about_sota_sms_spotsms_format _explain_about_sota_sms_spotsms_format = null;
public com.galmetra.VKportalog.explain_adif_3_0_4 _explain_adif_3_0_4 = null;
public com.galmetra.VKportalog.explain_on_this_day_info _explain_on_this_day_info = null;
public com.galmetra.VKportalog.explain_sotav1 _explain_sotav1 = null;
public com.galmetra.VKportalog.explain_sotav2 _explain_sotav2 = null;
public com.galmetra.VKportalog.explain_where_files_are_stored_on_device _explain_where_files_are_stored_on_device = null;
public com.galmetra.VKportalog.explain_wwff_file_name _explain_wwff_file_name = null;
public com.galmetra.VKportalog.get_clean_call _get_clean_call = null;
public com.galmetra.VKportalog.make_gps_record_log _make_gps_record_log = null;
public com.galmetra.VKportalog.make_html_file _make_html_file = null;
public com.galmetra.VKportalog.make_internet_report_file _make_internet_report_file = null;
public com.galmetra.VKportalog.make_log_of_file_size _make_log_of_file_size = null;
public com.galmetra.VKportalog.make_screen_post_report_file _make_screen_post_report_file = null;
public com.galmetra.VKportalog.make_wwff_adi_file _make_wwff_adi_file = null;
public com.galmetra.VKportalog.post_qso_time_set _post_qso_time_set = null;
public com.galmetra.VKportalog.post_qso_welcome _post_qso_welcome = null;
public com.galmetra.VKportalog.prior_qso_info_display _prior_qso_info_display = null;
public com.galmetra.VKportalog.prior_qso_info_file_information _prior_qso_info_file_information = null;
public com.galmetra.VKportalog.read_park_data_files _read_park_data_files = null;
public com.galmetra.VKportalog.set_default_settings _set_default_settings = null;
public com.galmetra.VKportalog.spotline_error_messages _spotline_error_messages = null;
public com.galmetra.VKportalog.wwff_file_download _wwff_file_download = null;
public com.galmetra.VKportalog.wwff_spotline_api_get_spots _wwff_spotline_api_get_spots = null;
public com.galmetra.VKportalog.wwff_spotline_api_send_spots _wwff_spotline_api_send_spots = null;
public com.galmetra.VKportalog.wwff_spotline_info _wwff_spotline_info = null;
public com.galmetra.VKportalog.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
// The lists are only created here, and _initialize must run before _nametopropercase to initialise
// and fill them.
_delimeters = new anywheresoftware.b4a.objects.collections.List();
_exclude = new anywheresoftware.b4a.objects.collections.List();
// Both patterns can match an empty string, which is why each Find() result is also tested against
// "". Numeral letters, with an optional "th" or "rd", must end at a word boundary, so "ivth" becomes "IVth" and
// "xiv" becomes "XIV". A word such as "dickens" yields only an empty match at its start and is
// capitalised normally.
_romanregexall = "([ivxlcdm]*(?:th|rd)?\\b)*";
_romanregexnum = "[ivxlcdm]*";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_delimeters.Initialize();
_exclude.Initialize();
// Matching is case-sensitive, so after the name is lowered, "Mc" is found only where the "m" has
// already been capitalised, as at the start of a word.
_delimeters.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"'","Mc","-"}));
_exclude.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"van","von","de"}));
return "";
}
public String  _nametopropercase(String _name) throws Exception{
String[] _words = null;
int _w = 0;
String _word = "";
String _delimeter = "";
Regex.MatcherWrapper _m = null;
Regex.MatcherWrapper _m2 = null;
String _romannumber = "";
int _pos = 0;
String _result = "";
int _i = 0;
// _name must not be null. Lowering first means every word is rebuilt from lower case and can match
// the lowercase exclusion list.
_name = _name.toLowerCase();
// Repeated replacing collapses any run of spaces: three spaces become two, then one, so the split
// yields no empty words between names.
while (_name.contains("  ")) {
_name = _name.replace("  "," ");
 }
;
_words = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_name);
{
final int step12 = 1;
final int limit12 = (int) (_words.length-1);
_w = (int) (0);
for (;_w <= limit12 ;_w = _w + step12 ) {
_word = _words[_w];
// Excluded words skip every pass and keep their lowercase form.
if (_exclude.IndexOf((Object)(_word))<=-1) { 
_delimeter = "";
{
final anywheresoftware.b4a.BA.IterableList group17 = _delimeters;
final int groupLen17 = group17.getSize()
;int index17 = 0;
;
// One pass per delimiter, each reworking the word left by the previous pass; every pass also
// repeats the Roman-numeral or first-letter step.
for (; index17 < groupLen17;index17++){
_delimeter = BA.ObjectToString(group17.Get(index17));
_m = new Regex.MatcherWrapper();
// Words that start with a Roman numeral keep the numeral in upper case
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher2(_romanregexall,anywheresoftware.b4a.keywords.Common.Regex.CASE_INSENSITIVE,_word);
// A non-empty match means the word starts with numeral letters, with an optional "th" or "rd", up
// to a word boundary, so any word made only of those letters is upper-cased in full.
if (_m.Find() && _m.getMatch().equals("")==__c.False) { 
_m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher2(_romanregexnum,anywheresoftware.b4a.keywords.Common.Regex.CASE_INSENSITIVE,_word);
// The plain pattern takes the leading run of numeral letters; for a lone "th" or "rd" that run is
// empty, so the word is left in lower case.
if (_m2.Find() && _m2.getMatch().equals("")==__c.False) { 
_romannumber = _m2.getMatch().toUpperCase();
// Everything after the numeral run is lowered before the delimiter step runs.
_word = _romannumber+_word.substring(_romannumber.length()).toLowerCase();
_pos = _word.indexOf(_delimeter);
// The delimiter must be followed by at least one character; a word ending in it keeps the rest of
// its letters as they are.
if (_pos>-1 && _word.length()>_pos+_delimeter.length()) { 
_word = _word.substring((int) (0),(int) (_pos+_delimeter.length()))+_word.substring((int) (_pos+_delimeter.length()),(int) (_pos+_delimeter.length()+1)).toUpperCase()+_word.substring((int) (_pos+_delimeter.length()+1)).toLowerCase();
 };
 };
 }else 
{ if (_word.length()<=1) { 
// Single-letter words and the empty string are just upper-cased, since there is no rest to keep.
_word = _word.toUpperCase();
 }else {
// The rest is kept as is, not lowered, so a capital added by an earlier delimiter pass survives
// the later passes.
_word = _word.substring((int) (0),(int) (1)).toUpperCase()+_word.substring((int) (1));
// The letter after a delimiter such as "Mc" or "-" is capitalised too
_pos = _word.indexOf(_delimeter);
// "o'brien" becomes "O'Brien" in the apostrophe pass, and "mcdonald" becomes "McDonald" in the
// "Mc" pass. indexOf returns only the first occurrence of each delimiter, and everything after the
// new capital is lowered.
if (_pos>-1 && _word.length()>_pos+_delimeter.length()) { 
_word = _word.substring((int) (0),(int) (_pos+_delimeter.length()))+_word.substring((int) (_pos+_delimeter.length()),(int) (_pos+_delimeter.length()+1)).toUpperCase()+_word.substring((int) (_pos+_delimeter.length()+1)).toLowerCase();
 };
 }}
;
 }
};
 }
;
// Writes back in place so the join below sees the rebuilt word; excluded words are written back
// unchanged.
_words[_w] = _word;
 };
 }
;
_result = "";
{
final int step48 = 1;
final int limit48 = (int) (_words.length-1);
_i = (int) (0);
for (;_i <= limit48 ;_i = _i + step48 ) {
_result = _result+_words[_i];
// A space goes only between words, so the result has no leading or trailing space added.
if (_i<_words.length-1) { 
_result = _result+" ";};
 }
};
return _result;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and always reports SubNotFound, so this method dispatches no sub.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
