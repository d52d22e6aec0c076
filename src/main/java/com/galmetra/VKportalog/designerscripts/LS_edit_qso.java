/*
 * Lays out the QSO edit screen for one screen size in a single static pass, keeping no state
 * between calls. It first passes the whole view map to LayoutBuilder.scaleAll. It then computes
 * screen fractions and a font size from width, height and scale. Next it places a full-width
 * scroll view over the top of the screen and two side-by-side buttons in a band near the bottom.
 * Last, it gives every named view the same font size (the two buttons get one and a half times it)
 * and gives many labels fixed English captions.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.objects.TextViewWrapper;

import java.util.LinkedHashMap;

/**
 * Holds only the static layout method below; it declares no fields and is never instantiated by
 * anything shown here.
 */
public class LS_edit_qso 
{

/**
 * Every key read from views must be present, since LinkedHashMap.get returns null for a missing
 * key and the following .vw access then throws NullPointerException. Each cast to
 * DesignerTextSizeMethod or TextViewWrapper likewise throws ClassCastException if that entry's
 * view does not have that type. Statements run strictly in order, so a later call on the same view
 * overrides an earlier one.
 */
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) 
{
//Generated Values
LayoutBuilder.setScaleRate(0.3);
    // This rate, not the 0.3 set on the line above, is the last one set before scaleAll runs on
    // the next line.
    LayoutBuilder.setScaleRate(1.0);
// Runs before any explicit placement, so the setTop, setLeft, setWidth and setHeight calls below
// take the final say for the scroll view and both buttons. Views that only get a text size keep
// whatever position scaleAll gives them.
LayoutBuilder.scaleAll(views);
// Compares the screen's width plus height with 800 times scale, the sum a 320 by 480 layout would
// have at this scale. The result is zero when the screen matches that size. Example: scale 2,
// width 1080, height 1920 gives 3000 / 1600 - 1 = 0.875. A screen whose width plus height is below
// 800 * scale gives a negative value, e.g. width plus height of 400 * scale gives -0.5.
String scalediv = BA.NumberToString((1.0d*width+1.0d*height)/(320.0d*scale+480.0d*scale)-1.0);
String TextScale = BA.NumberToString(1.0d+(0.2d)*Double.parseDouble(scalediv));
// Base font size. It is 11 when scalediv is zero and grows by 12 per unit of scalediv. With the
// 0.875 example it is 12 * 0.875 + 11 = 21.5, and the buttons get 1.5 * 21.5 = 32.25. A scalediv
// of -0.5 gives 5, and the size reaches zero at scalediv = -11/12. The value is kept as a string
// and parsed back with Double.parseDouble at every use below, so it must stay in a form that
// parses as a double.
String Fontsize = BA.NumberToString(12.0d*Double.parseDouble(scalediv)+11.0d);
String HeaderSize = BA.NumberToString((1.0d*width+1.0d*height)/(320.0d*scale+480.0d*scale)-1.0);
String RatingsHeaderSize = BA.NumberToString(1.0d+(0.2d)*Double.parseDouble(HeaderSize));
// Each value here is a fixed fraction of height in the same units as height. With height 1920,
// 0.07 gives 134.4 before any int cast.
double scaledheight = 0.07d*(double)(height);
double scaledheight0 = 0.07d*(double)(height);
double scaledheight0aa = 0.05d*(double)(height);
double scaledheight0a = 0.04d*(double)(height);
double scaledheight0b = 0.04d*(double)(height);
double scaledheight0c = 0.1d*(double)(height);
double scaledheight0d = 0.16d*(double)(height);
double scaledheight0e = 0.22d*(double)(height);
double scaledheight0f = 0.28d*(double)(height);
double scaledheight0g = 0.28d*(double)(height);
double scaledheight0h = 0.34d*(double)(height);
// This assignment replaces the 0.07 fraction set earlier, and the next line replaces it again.
scaledheight0 = 0.41d*(double)(height);
// The value that stands when the scroll view's height is set below: 80% of the screen height, e.g.
// 1536 for height 1920. Raising it past 0.85 would make the scroll view overlap the button band
// that starts at scaledheight1.
scaledheight0 = 0.8d*(double)(height);
// Top edge of the button band. The 0.05 * height between this and the scroll view's bottom (0.8)
// is left as a gap, e.g. 96 for height 1920.
double scaledheight1 = 0.85d*(double)(height);
// Bottom edge of the button band. Button height is taken as this minus scaledheight1, i.e. 0.1 *
// height, and 0.05 * height is left below the buttons.
double scaledheight1a = 0.95d*(double)(height);
// Left edge of the scroll view. At 0.0 it sits flush with the screen's left side.
double scaledheight0w = 0.0d*(double)(width);
// Scroll view width: the whole screen width.
double scaledheight1w = 1.0d*(double)(width);
// Left edge of the cancel button, which leaves a 10% margin from the screen's left side, e.g. 108
// for width 1080.
double scaledheight2w = 0.1d*(double)(width);
// Right edge of the cancel button. The button's width is this minus scaledheight2w, i.e. 0.35 *
// width, e.g. 486 - 108 = 378 for width 1080.
double scaledheight3w = 0.45d*(double)(width);
// Left edge of the save button. The 0.1 * width between this and scaledheight3w is the gap between
// the two buttons, e.g. 108 for width 1080.
double scaledheight4w = 0.55d*(double)(width);
// Right edge of the save button, which leaves a 10% margin on the right. Both buttons come out
// 0.35 * width wide, so they mirror each other around the screen's centre.
double scaledheight5w = 0.9d*(double)(width);
//End of Generated Values

views.get("sclview_qso_edit").vw.setHeight((int)(scaledheight0));
// The scroll view starts at the very top, since 0.0 times any height is zero.
views.get("sclview_qso_edit").vw.setTop((int)(0.0d*(double)(height)));
// The (int) cast truncates toward zero. Here the value is always zero, so the scroll view's left
// edge is exactly the screen's left edge.
views.get("sclview_qso_edit").vw.setLeft((int)(scaledheight0w));
// Width is the full screen width cast to int. Together with left 0, the scroll view spans the
// screen horizontally.
views.get("sclview_qso_edit").vw.setWidth((int)(scaledheight1w));

// Both buttons share the same top, so they stay level. Example: height 1920 gives (int)1632.0 =
// 1632.
views.get("btneditqsocancel").vw.setTop((int)((scaledheight1)));
views.get("btneditqsocancel").vw.setHeight((int)((scaledheight1a) - ( (scaledheight1))));
// Same top as the cancel button, so both sit in one row.
views.get("btneditqsosave").vw.setTop((int)((scaledheight1)));
// Same height formula as the cancel button, so both buttons stay the same height for any screen.
views.get("btneditqsosave").vw.setHeight((int)((scaledheight1a) - ( (scaledheight1))));
// The cancel button sits in the left half, starting after the 10% left margin.
views.get("btneditqsocancel").vw.setLeft((int)((scaledheight2w)));
// Width runs from 0.1 to 0.45 of the screen width. Example: width 1080 gives (int)(486.0 - 108.0)
// = 378.
views.get("btneditqsocancel").vw.setWidth((int)((scaledheight3w) - ( (scaledheight2w))));
// The save button sits in the right half, starting 0.55 of the way across. It is set after the
// cancel button, but the two do not overlap because 0.55 exceeds 0.45.
views.get("btneditqsosave").vw.setLeft((int)((scaledheight4w)));
// Width runs from 0.55 to 0.9 of the screen width. Example: width 1080 gives (int)(972.0 - 594.0)
// = 378, the same as the cancel button. Changing one pair of edge fractions without the other
// breaks this symmetry.
views.get("btneditqsosave").vw.setWidth((int)((scaledheight5w) - ( (scaledheight4w))));
((DesignerTextSizeMethod)views.get("btneditqsocancel").vw).setTextSize((float)(1.5d*Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("btneditqsosave").vw).setTextSize((float)(1.5d*Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_utc_log_date").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_utc_log_date_year").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_seperator_3").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_utc_log_date_months").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_seperator_4").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_utc_log_date_days").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_utc_log_time").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_his_call").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_rs_sent").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_rs_received").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_his_name").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_his_qth").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hissotaref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hiswwffref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_freq").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_mode").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_rfpower").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_activation_type").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_wwff_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_myradio").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_my_lat").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_my_lon").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_mywwffref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_my_call").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_select_activation_type").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_select_wwff_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hissotaslash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hissotadash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_mysotaref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_mysotaslash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_mysotadash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hiswwffdash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_mywwffdash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_qsonotes").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_my_antenna").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_his_lat").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_his_lat").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_his_lat_highlight").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_his_lon").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_his_lon").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_his_lon_highlight").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_utc_log_time_hours").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_seperator_1").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_utc_log_time_minutes").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_seperator_2").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_utc_log_time_seconds").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_his_call").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_rs_sent").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_rs_received").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_his_name").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_his_qth").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hissotaprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hissotaregion").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hissotanumber").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hiswwffprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_freq").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_mode").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_rfpower").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_activation_type").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_wwff_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_myradio").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_my_lat").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_my_lon").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_mywwffprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_my_call").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_mysotaprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_mysotaregion").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_mysotanumber").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hiswwffnumber").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_mywwffnumber").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_myhemaref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_myhemaslash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_myhemadash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_myhemaprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_myhemaregion").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_myhemanumber").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_qsonotes").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_my_antenna").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_his_pota_ref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_his_pota_prefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_his_pota_dash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_his_pota_suffix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_utc_log_time_data").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((TextViewWrapper)views.get("lbl_recall_utc_log_time").vw).setText("QSO time (z):");
((TextViewWrapper)views.get("lbl_recall_his_call").vw).setText("Call:");
((TextViewWrapper)views.get("lbl_recall_rs_sent").vw).setText("Sent:");
((TextViewWrapper)views.get("lbl_recall_rs_received").vw).setText("Received:");
((TextViewWrapper)views.get("lbl_recall_his_name").vw).setText("Name:");
((TextViewWrapper)views.get("lbl_recall_his_qth").vw).setText("QTH:");
((TextViewWrapper)views.get("lbl_recall_hissotaref").vw).setText("SOTA reference:");
((TextViewWrapper)views.get("lbl_recall_hiswwffref").vw).setText("WWFF reference:");
((TextViewWrapper)views.get("lbl_recall_freq").vw).setText("Frequency (MHz):");
((TextViewWrapper)views.get("lbl_recall_mode").vw).setText("Mode:");
((TextViewWrapper)views.get("lbl_recall_rfpower").vw).setText("Power:");
((TextViewWrapper)views.get("lbl_recall_activation_type").vw).setText("Activation type:");
((TextViewWrapper)views.get("lbl_recall_wwff_activation").vw).setText("WWFF activation?:");
((TextViewWrapper)views.get("lbl_recall_qsonotes").vw).setText("QSO notes:");
((TextViewWrapper)views.get("lbl_recall_his_pota_ref").vw).setText("POTA reference:");
((TextViewWrapper)views.get("lbl_recall_stationcall").vw).setText("On-air call sign:");
((DesignerTextSizeMethod)views.get("lbl_recall_stationcall").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_stationcall").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((TextViewWrapper)views.get("lbl_recall_myradio").vw).setText("My radio:");
((TextViewWrapper)views.get("lbl_recall_my_lat").vw).setText("My latitude:");
((TextViewWrapper)views.get("lbl_recall_my_lon").vw).setText("My longitude:");
((TextViewWrapper)views.get("lbl_recall_mysotaref").vw).setText("My SOTA reference:");
((TextViewWrapper)views.get("lbl_recall_mywwffref").vw).setText("My WWFF reference:");
((TextViewWrapper)views.get("lbl_recall_my_call").vw).setText("My call:");
((TextViewWrapper)views.get("lbl_recall_hissotaslash").vw).setText("/");
((TextViewWrapper)views.get("lbl_recall_hissotadash").vw).setText("-");
((TextViewWrapper)views.get("lbl_recall_mysotaslash").vw).setText("/");
((TextViewWrapper)views.get("lbl_recall_mysotadash").vw).setText("-");
((TextViewWrapper)views.get("lbl_recall_hiswwffdash").vw).setText("-");
((TextViewWrapper)views.get("lbl_recall_mywwffdash").vw).setText("-");
((TextViewWrapper)views.get("lbl_recall_his_lat").vw).setText("Latitude:");
((TextViewWrapper)views.get("lbl_recall_his_lon").vw).setText("Longitude:");
((DesignerTextSizeMethod)views.get("lbl_recall_vkshires_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_select_vkshires_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((TextViewWrapper)views.get("lbl_recall_vkshires_activation").vw).setText("VK Shires act.?:");
((DesignerTextSizeMethod)views.get("lbl_recall_his_vkshireref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_my_vkshireref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_his_vkshireref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_my_vkshireref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((TextViewWrapper)views.get("lbl_recall_his_vkshireref").vw).setText("VK Shire ref.:");
((TextViewWrapper)views.get("lbl_recall_my_vkshireref").vw).setText("My VK Shire ref.:");
((DesignerTextSizeMethod)views.get("lbl_recall_his_gridsquare").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((TextViewWrapper)views.get("lbl_recall_his_gridsquare").vw).setText("Received grid:");
((DesignerTextSizeMethod)views.get("edt_recall_his_gridsquare").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hishemanumber").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hishemaprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hishemaregion").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hishemadash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hishemaslash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hishemaref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_siota_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((TextViewWrapper)views.get("lbl_recall_siota_activation").vw).setText("SiOTA Activation?:");
((DesignerTextSizeMethod)views.get("lbl_recall_select_siota_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_mysiotaref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((TextViewWrapper)views.get("lbl_recall_mysiotaref").vw).setText("My SiOTA ref.:");
((DesignerTextSizeMethod)views.get("lbl_recall_mysiotadash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_mysiotasuffix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_mysiotaprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_myllotaref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_myllotaprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_myllotadash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_myllotasuffix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_select_llota_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hisllotaref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hisllotaprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hisllotadash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hisllotasuffix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_llota_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((TextViewWrapper)views.get("lbl_recall_llota_activation").vw).setText("LLOTA Activation?:");
((DesignerTextSizeMethod)views.get("lbl_recall_hisillwref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hisillwprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hisillwsuffix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_my_illw_ref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_my_illw_prefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_my_illw_suffix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_select_illw_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_illw_activation").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((TextViewWrapper)views.get("lbl_recall_illw_activation").vw).setText("ILLW Activation?:");
((DesignerTextSizeMethod)views.get("lbl_recall_hissiotaref").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hissiotaprefix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_hissiotadash").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("edt_recall_hissiotasuffix").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((DesignerTextSizeMethod)views.get("lbl_recall_qslmsg").vw).setTextSize((float)(Double.parseDouble(Fontsize)));
((TextViewWrapper)views.get("lbl_recall_qslmsg").vw).setText("QSL message:");
((DesignerTextSizeMethod)views.get("edt_recall_qslmsg").vw).setTextSize((float)(Double.parseDouble(Fontsize)));

  }
}
