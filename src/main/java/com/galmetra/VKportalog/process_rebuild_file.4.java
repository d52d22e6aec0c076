package com.galmetra.VKportalog;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds one recalled QSO in static fields. Each method rebuilds a static field in place and
 * returns "", so callers read the field after the call.
 */
public class process_rebuild_file {
	private static process_rebuild_file mostCurrent = new process_rebuild_file();

	public static String _recalled_qso = "";
	public static String _recalled_freq = "";
	public static String _recalled_hissotaref = "";
	public static String _recalled_his_name = "";
	public static String _recalled_rs_sent = "";
	public static String _recalled_rs_received = "";
	public static double _recalled_my_lat_double = 0;
	public static double _recalled_my_lon_double = 0;
	public static String _recalled_mysotaref = "";
	public static String _recalled_my_locator = "";
	public static String _recalled_his_gridsquare = "";
	public static String _recalled_qsonotes = "";
    public static String _recalled_his_lat = "";
    public static String _recalled_his_lon = "";
	public static String _recalled_sotacsvnotesfield = "";	// extended notes info made up of the above fields
	/**
	 * ADIF comment text for the recalled QSO, at most 127 characters after
	 * make_sota_adif_comments_field.
	 */
	public static String _recalled_sota_adif_comments_field = "";

/**
 * Builds _recalled_sota_adif_comments_field from name, RST, S2S ref and notes, each gated by its
 * own main flag, in that order.
 */
public static String _make_sota_adif_comments_field(BA ba) throws Exception{
_recalled_sota_adif_comments_field = "" ;
if (mostCurrent._main._includenameinsota_adif_file /*boolean*/  && _recalled_his_name.equals("") == false) { 
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field+_recalled_his_name+" ";
 };
if (mostCurrent._main._includerstinsota_adif_file /*boolean*/ ) { 
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field+"s"+_recalled_rs_sent+" r"+_recalled_rs_received+" ";
 };
// S2S text needs both refs. His ref is upper-cased for the ADIF comment.
if (mostCurrent._main._includes2sinsota_adif_file /*boolean*/  && (_recalled_hissotaref.equals("") == false && _recalled_mysotaref.equals("") == false)) { 
if (_recalled_hissotaref.equalsIgnoreCase("")==false && _recalled_mysotaref.equalsIgnoreCase("")==false) { 
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field+"S2S "+_recalled_hissotaref.toUpperCase();
 };
 };
if (mostCurrent._main._includenotesinsota_adif_file /*boolean*/ ) { 
// The separating space is added even when the notes are empty. The trim below removes it.
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field+" "+_recalled_qsonotes;
 };
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field.trim();
// This is a single pass of pair replacement: two spaces become one, but four spaces become two.
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field.replace("  ",BA.ObjectToString(" "));
// Fields over 127 characters are cut to the first 127. The user is told through main's
// show_toast_message after _toast_text is set.
if (_recalled_sota_adif_comments_field.length()>127) { 
_recalled_sota_adif_comments_field = _recalled_sota_adif_comments_field.substring((int) (0),(int) (127));
mostCurrent._main._toast_text /*String*/  = "SOTA ADIF notes field truncated";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba.processBA!=null?ba.processBA:ba,(Object)(mostCurrent._main.getObject()),"show_toast_message");
 };
return "";
}
/**
 * Builds _recalled_sotacsvnotesfield. Optional lat/lon and grid text for the non-summit station
 * comes first. Name, RST, S2S ref and notes follow. The result is trimmed, cut to 127 characters
 * and quoted.
 */
public static String _make_sotacsvnotesfield(BA ba) throws Exception{
String _his_lat_not_blank = "";
String _his_lon_not_blank = "";
String _my_lat_not_blank = "";
String _my_lon_not_blank = "";
String _his_gridsquare_not_blank = "";
String _my_gridsquare_not_blank = "";
String _latlon_notes = "";
_his_lat_not_blank = _recalled_his_lat;
_his_lon_not_blank = _recalled_his_lon;
// My position comes from doubles, so the text is always non-empty and the blank checks below
// always pass for it.
_my_lat_not_blank = BA.NumberToString(_recalled_my_lat_double);
_my_lon_not_blank = BA.NumberToString(_recalled_my_lon_double);
_his_gridsquare_not_blank = _recalled_his_gridsquare;
_my_gridsquare_not_blank = _recalled_my_locator;
if ((_his_gridsquare_not_blank).equals("") == false) { 
// His gridsquare is cut to its first 6 characters, e.g. "QF22lb12" becomes "QF22lb".
if (_his_gridsquare_not_blank.length()>6) { 
_his_gridsquare_not_blank = _his_gridsquare_not_blank.substring((int) (0),(int) (6));
 };
 };
_recalled_sotacsvnotesfield = "";
// only my station is on a summit: add his lat/lon
if (_recalled_hissotaref.equalsIgnoreCase("")==true && _recalled_mysotaref.equalsIgnoreCase("")==false) { 
// This is reached only when exactly one of the two summit refs is set. Non-SOTA and
// summit-to-summit contacts get no lat/lon or grid text.
if (mostCurrent._main._include_non_sota_latloninsotacsvfile /*boolean*/ ) {
if ((_his_lat_not_blank).equals("") == false) {
if ((_his_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
// Double.parseDouble throws NumberFormatException if _recalled_freq is empty or not numeric. A
// frequency of exactly 1000 matches neither the >1000 rule nor the <1000 rule, so it gets no
// lat/lon text.
if ((Double.parseDouble(_recalled_freq)>1000)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_lat_not_blank+","+_his_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile /*boolean*/ ) {
if ((_his_lat_not_blank).equals("") == false) {
if ((_his_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)<1000)) { 
_recalled_sotacsvnotesfield = _his_lat_not_blank+","+_his_lon_not_blank+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile_144_420 /*boolean*/ ) {
if ((_his_lat_not_blank).equals("") == false) {
if ((_his_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>140 && Double.parseDouble(_recalled_freq)<150)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_lat_not_blank+","+_his_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile_144_420 /*boolean*/ ) {
if ((_his_lat_not_blank).equals("") == false) {
if ((_his_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>420 && Double.parseDouble(_recalled_freq)<450)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_lat_not_blank+","+_his_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
 };
// only his station is on a summit: add my lat/lon
if (_recalled_hissotaref.equalsIgnoreCase("")==false && _recalled_mysotaref.equalsIgnoreCase("")==true) {
if (mostCurrent._main._include_non_sota_latloninsotacsvfile /*boolean*/ ) {
if ((_my_lat_not_blank).equals("") == false) {
if ((_my_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>1000)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_lat_not_blank+","+_my_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile /*boolean*/ ) {
if ((_my_lat_not_blank).equals("") == false) {
if ((_my_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)<1000)) { 
_recalled_sotacsvnotesfield = _my_lat_not_blank+","+_my_lon_not_blank+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile_144_420 /*boolean*/ ) {
if ((_my_lat_not_blank).equals("") == false) {
if ((_my_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>140 && Double.parseDouble(_recalled_freq)<150)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_lat_not_blank+","+_my_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
if (mostCurrent._main._include_non_sota_latloninsotacsvfile_144_420 /*boolean*/ ) {
if ((_my_lat_not_blank).equals("") == false) {
if ((_my_lon_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>420 && Double.parseDouble(_recalled_freq)<450)) { 
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QTH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_lat_not_blank+","+_my_lon_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}}};
 };
// the gridsquare is appended to the lat/lon text only; a later match replaces an earlier one
_latlon_notes = _recalled_sotacsvnotesfield;
// Each grid rule starts again from _latlon_notes, so at most one grid text is ever appended. The
// >1000, <1000, 140-150 and 420-450 order decides which one is kept.
if (_recalled_hissotaref.equalsIgnoreCase("")==false && _recalled_mysotaref.equalsIgnoreCase("")==true) {
if (mostCurrent._main._include_non_sota_gridinsotacsvfile /*boolean*/ ) {
if ((_my_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>1000)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile /*boolean*/ ) {
if ((_my_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)<1000)) { 
_recalled_sotacsvnotesfield = _latlon_notes+_my_gridsquare_not_blank+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile_144_420 /*boolean*/ ) {
if ((_my_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>140 && Double.parseDouble(_recalled_freq)<150)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile_144_420 /*boolean*/ ) {
if ((_my_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>420 && Double.parseDouble(_recalled_freq)<450)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_my_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
 };
if (_recalled_hissotaref.equalsIgnoreCase("")==true && _recalled_mysotaref.equalsIgnoreCase("")==false) {
if (mostCurrent._main._include_non_sota_gridinsotacsvfile /*boolean*/ ) {
if ((_his_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>1000)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_recalled_his_gridsquare+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile /*boolean*/ ) {
if ((_his_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)<1000)) { 
_recalled_sotacsvnotesfield = _latlon_notes+_his_gridsquare_not_blank+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile_144_420 /*boolean*/ ) {
if ((_his_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>140 && Double.parseDouble(_recalled_freq)<150)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
if (mostCurrent._main._include_non_sota_gridinsotacsvfile_144_420 /*boolean*/ ) {
if ((_his_gridsquare_not_blank).equals("") == false) {
if (anywheresoftware.b4a.keywords.Common.Not(_recalled_hissotaref.equalsIgnoreCase("") == false && _recalled_mysotaref.equalsIgnoreCase("") == false)) {
if ((Double.parseDouble(_recalled_freq)>420 && Double.parseDouble(_recalled_freq)<450)) { 
_recalled_sotacsvnotesfield = _latlon_notes+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+"QRA"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+_his_gridsquare_not_blank+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (37)))+" ";
 };
 }}};
 };
if (mostCurrent._main._includenameinsotacsvfile /*boolean*/  && _recalled_his_name.equals("") == false) { 
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield+_recalled_his_name+" ";
 };
if (mostCurrent._main._includerstinsotacsvfile /*boolean*/ ) {
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield+"s"+_recalled_rs_sent+" r"+_recalled_rs_received+" ";
 };
// S2S text is added only when both refs are non-empty. Unlike the ADIF field, his ref keeps its
// case here.
if (mostCurrent._main._includes2sinsotacsvfile /*boolean*/  && (_recalled_hissotaref.equals("") == false && _recalled_mysotaref.equals("") == false)) { 
if (_recalled_hissotaref.equalsIgnoreCase("")==false && _recalled_mysotaref.equalsIgnoreCase("")==false) { 
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield+"S2S "+_recalled_hissotaref;
 };
 };
if (mostCurrent._main._includenotesinsotacsvfile /*boolean*/ ) {
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield+" "+_recalled_qsonotes;
 };
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield.trim();
if (_recalled_sotacsvnotesfield.length()>127) { 
_recalled_sotacsvnotesfield = _recalled_sotacsvnotesfield.substring((int) (0),(int) (127));
// The truncation notice here is shown directly, not through main.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("SOTA csv notes field truncated"),anywheresoftware.b4a.keywords.Common.False);
 };
if ((_recalled_sotacsvnotesfield).equals("") == false) { 
// The quotes are added after the 127-character cut, so the quoted field can be 129 characters
// long. An empty field stays unquoted.
_recalled_sotacsvnotesfield = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+_recalled_sotacsvnotesfield+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
return "";
}
/**
 * Pads _recalled_qso with trailing spaces to main's data file line length. A null line is left as
 * is.
 */
public static String _manage_change_in_line_length(BA ba) throws Exception{
// The # marks show where the line starts and ends, so trailing spaces are visible in the log.
anywheresoftware.b4a.keywords.Common.LogImpl("643188225","PRF 905 recalled_QSO = #"+_recalled_qso+"#",0);
anywheresoftware.b4a.keywords.Common.LogImpl("643188225","PRF 568 recalled_QSO length = "+BA.NumberToString(_recalled_qso.length()),0);
if (_recalled_qso != null) { 
// The line already has the expected length and is left as is.
if (_recalled_qso.length()==mostCurrent._main._data_file_line_length /*int*/ ) { 
return "";
 };
// pad the line with spaces up to the data file line length
while (_recalled_qso.length()!=mostCurrent._main._data_file_line_length /*int*/ ) {
_recalled_qso = _recalled_qso+" ";
 }
;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("643188236","PRF 916 recalled_QSO = #"+_recalled_qso+"#",0);
anywheresoftware.b4a.keywords.Common.LogImpl("643188236","PRF 577 recalled_QSO length = "+BA.NumberToString(_recalled_qso.length()),0);
return "";
}
}
