/*
 * Positions and sizes the views of one screen layout for a given screen width and height in
 * pixels. It first applies the library's uniform scaling to all views, then places a checkbox at
 * the top edge, a date row and a time row of edit fields with separator labels, and up and down
 * labels below each row. A full-width folder label and a centred button come last. Every
 * coordinate is a fraction of width or height truncated to int, and many tops are copied from an
 * anchor view placed earlier, so the order of statements matters. Text size grows with the screen
 * size relative to a 320 by 480 base at the given scale.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.TextViewWrapper;

import java.util.LinkedHashMap;

public class LS_post_qso_welcome{

/**
 * Expects every key used below to be present in views, because a missing key gives null and the
 * first .vw access throws. Views whose text size is set must implement DesignerTextSizeMethod, or
 * the cast fails.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Set before scaleAll so the rate applies to that pass. The explicit positions that follow
// override the scaled left, top and width values they touch.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Ratio of the screen's width plus height to the 320+480 base at this scale, minus one. It is 0 at
// the base size; for example, 480+800 at scale 1 gives 1280/800-1 = 0.6. It is held as a string
// and parsed back wherever it is used.
String standardDimensionScale = BA.NumberToString((width + height) / (320d * scale + 480d * scale) - 1);
String dynamicHeightScale = BA.NumberToString(1 + 0.2 * Double.parseDouble(standardDimensionScale));
// Text size is 11 plus 12 per unit of the ratio: 11 at the base size and 12*0.6+11 = 18.2 in the
// example above.
String dynamicTextSize = BA.NumberToString(12 * Double.parseDouble(standardDimensionScale) + 11);
		// Row tops as fractions of height: checkbox at 0, date row at 3%, time row at 22%, folder
		// label and button at 40%. For example, height 800 gives 0, 24, 176 and 320.
		String yPos_check_history=BA.NumberToString(0d*height);
		String yPos_date_title=BA.NumberToString(.03*height);
		String yPos_time_title=BA.NumberToString(.22*height);
		String yPos_button=BA.NumberToString(.4*height);
		// vertical step between the "up" and "down" arrow labels
		double y_offset=0.06;
		
		// Date-row up labels sit one offset below the date row top and down labels two offsets
		// below. With height 800 that is 24+48 = 72 and 24+96 = 120. Each label's left sits just
		// right of the matching year, month or day field's left.
		views.get("lbl_postqso_yyyy_up").vw.setLeft((int) (.495*width));
		views.get("lbl_postqso_yyyy_up").vw.setWidth((int) (.1*width));
		views.get("lbl_postqso_yyyy_up").vw.setTop((int) (Double.parseDouble(yPos_date_title)+y_offset*height));
		views.get("lbl_postqso_mm_up").vw.setLeft((int) (.645*width));
		// The month and day labels copy the year label's top, so the year label must be placed
		// first. The same holds for the down labels.
		views.get("lbl_postqso_mm_up").vw.setTop((int) views.get("lbl_postqso_yyyy_up").vw.getTop());
		views.get("lbl_postqso_dd_up").vw.setLeft((int) (.765*width));
		views.get("lbl_postqso_dd_up").vw.setTop((int) views.get("lbl_postqso_yyyy_up").vw.getTop());
		views.get("lbl_postqso_yyyy_down").vw.setLeft((int) (.495*width));
		views.get("lbl_postqso_yyyy_down").vw.setWidth((int) (.1*width));
		views.get("lbl_postqso_yyyy_down").vw.setTop((int) (Double.parseDouble(yPos_date_title)+2*y_offset*height));
		views.get("lbl_postqso_mm_down").vw.setLeft((int) (.645*width));
		views.get("lbl_postqso_mm_down").vw.setTop((int) views.get("lbl_postqso_yyyy_down").vw.getTop());
		views.get("lbl_postqso_dd_down").vw.setLeft((int) (.765*width));
		views.get("lbl_postqso_dd_down").vw.setTop((int) views.get("lbl_postqso_yyyy_down").vw.getTop());
		
		// Time-row up and down labels use the same one-step and two-step offsets below the time
		// row top, at lefts of 48%, 60% and 72% of width. The minute and second labels copy the
		// hour label's top.
		views.get("lbl_postqso_hh_up").vw.setLeft((int) (.48*width));
		views.get("lbl_postqso_hh_up").vw.setTop((int) (Double.parseDouble(yPos_time_title)+y_offset*height));
		views.get("lbl_postqso_min_up").vw.setLeft((int) (.6*width));
		views.get("lbl_postqso_min_up").vw.setTop((int) views.get("lbl_postqso_hh_up").vw.getTop());
		views.get("lbl_postqso_sec_up").vw.setLeft((int) (.72*width));
		views.get("lbl_postqso_sec_up").vw.setTop((int) views.get("lbl_postqso_hh_up").vw.getTop());
		views.get("lbl_postqso_hh_down").vw.setLeft((int) (.48*width));
		views.get("lbl_postqso_hh_down").vw.setTop((int) (Double.parseDouble(yPos_time_title)+2*y_offset*height));
		views.get("lbl_postqso_min_down").vw.setLeft((int) (.6*width));
		views.get("lbl_postqso_min_down").vw.setTop((int) views.get("lbl_postqso_hh_down").vw.getTop());
		views.get("lbl_postqso_sec_down").vw.setLeft((int) (.72*width));
		views.get("lbl_postqso_sec_down").vw.setTop((int) views.get("lbl_postqso_hh_down").vw.getTop());
		
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lbl_postqso_utc_log_date").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("lbl_postqso_utc_log_date").vw.setLeft((int) (0*width));
		views.get("lbl_postqso_utc_log_date").vw.setWidth((int) (.47*width));
		// This top is the anchor copied by the five date-row views that follow.
		views.get("lbl_postqso_utc_log_date").vw.setTop((int) (Double.parseDouble(yPos_date_title)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edt_postqso_utc_log_date_year").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("edt_postqso_utc_log_date_year").vw.setLeft((int) (.47*width));
		views.get("edt_postqso_utc_log_date_year").vw.setTop((int) views.get("lbl_postqso_utc_log_date").vw.getTop());
		views.get("edt_postqso_utc_log_date_year").vw.setWidth((int) (.15*width));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lbl_postqso_seperator_3").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("lbl_postqso_seperator_3").vw.setLeft((int) (.62*width));
		views.get("lbl_postqso_seperator_3").vw.setTop((int) views.get("lbl_postqso_utc_log_date").vw.getTop());
		views.get("lbl_postqso_seperator_3").vw.setWidth((int) (.02*width));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edt_postqso_utc_log_date_months").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("edt_postqso_utc_log_date_months").vw.setLeft((int) (.64*width));
		views.get("edt_postqso_utc_log_date_months").vw.setTop((int) views.get("lbl_postqso_utc_log_date").vw.getTop());
		views.get("edt_postqso_utc_log_date_months").vw.setWidth((int) (.1*width));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lbl_postqso_seperator_4").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("lbl_postqso_seperator_4").vw.setLeft((int) (.74*width));
		views.get("lbl_postqso_seperator_4").vw.setTop((int) views.get("lbl_postqso_utc_log_date").vw.getTop());
		views.get("lbl_postqso_seperator_4").vw.setWidth((int) (.02*width));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edt_postqso_utc_log_date_days").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("edt_postqso_utc_log_date_days").vw.setLeft((int) (.76*width));
		views.get("edt_postqso_utc_log_date_days").vw.setTop((int) views.get("lbl_postqso_utc_log_date").vw.getTop());
		views.get("edt_postqso_utc_log_date_days").vw.setWidth((int) (.1*width));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lbl_postqso_utc_log_time").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("lbl_postqso_utc_log_time").vw.setLeft((int) (0*width));
		views.get("lbl_postqso_utc_log_time").vw.setWidth((int) (.47*width-0*width));
		views.get("lbl_postqso_utc_log_time").vw.setTop((int) (Double.parseDouble(yPos_time_title)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edt_postqso_utc_log_time_hours").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("edt_postqso_utc_log_time_hours").vw.setLeft((int) (.47*width));
		views.get("edt_postqso_utc_log_time_hours").vw.setWidth((int) (.57*width-.47*width));
		views.get("edt_postqso_utc_log_time_hours").vw.setTop((int) views.get("lbl_postqso_utc_log_time").vw.getTop());
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lbl_postqso_seperator_1").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("lbl_postqso_seperator_1").vw.setLeft((int) (.57*width));
		views.get("lbl_postqso_seperator_1").vw.setWidth((int) (.59*width-.57*width));
		views.get("lbl_postqso_seperator_1").vw.setTop((int) views.get("lbl_postqso_utc_log_time").vw.getTop());
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edt_postqso_utc_log_time_minutes").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("edt_postqso_utc_log_time_minutes").vw.setLeft((int) (.59*width));
		views.get("edt_postqso_utc_log_time_minutes").vw.setWidth((int) (.69*width-.59*width));
		views.get("edt_postqso_utc_log_time_minutes").vw.setTop((int) views.get("lbl_postqso_utc_log_time").vw.getTop());
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lbl_postqso_seperator_2").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("lbl_postqso_seperator_2").vw.setLeft((int) (.69*width));
		views.get("lbl_postqso_seperator_2").vw.setWidth((int) (.71*width-.69*width));
		views.get("lbl_postqso_seperator_2").vw.setTop((int) views.get("lbl_postqso_utc_log_time").vw.getTop());
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edt_postqso_utc_log_time_seconds").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
		views.get("edt_postqso_utc_log_time_seconds").vw.setLeft((int) (.71*width));
		views.get("edt_postqso_utc_log_time_seconds").vw.setWidth((int) (.81*width-.71*width));
		views.get("edt_postqso_utc_log_time_seconds").vw.setTop((int) views.get("lbl_postqso_utc_log_time").vw.getTop());


		((TextViewWrapper)views.get("lbl_postqso_utc_log_time").vw).setText(BA.ObjectToCharSequence("QSO time (z):"));


 		// The checkbox is 70% wide and 4% tall, starts at 20% of width, and sits on the top edge
 		// of the screen.
 		views.get("chkbox_post_qso_entry").vw.setWidth((int) (.7*width));
 		views.get("chkbox_post_qso_entry").vw.setHeight((int) (.04*height));
 		views.get("chkbox_post_qso_entry").vw.setLeft((int) (.2*width));
 		views.get("chkbox_post_qso_entry").vw.setTop((int) (Double.parseDouble(yPos_check_history)));


       	((LayoutBuilder.DesignerTextSizeMethod)views.get("lblpostqso_output_file_folder").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize) ));
       	// The width is set before the left is computed from getWidth, so this full-width label
       	// gets left 0.5*width - width/2, which is 0 after truncation.
       	views.get("lblpostqso_output_file_folder").vw.setWidth((int) (1*width));
       	views.get("lblpostqso_output_file_folder").vw.setLeft((int) (.5*width-views.get("lblpostqso_output_file_folder").vw.getWidth()/2));
       	views.get("lblpostqso_output_file_folder").vw.setTop((int) (Double.parseDouble(yPos_button)));
       	
		// Centres the button using the width it already has from the designer and scaleAll. For
		// example, screen width 480 and a 100-pixel button give a left of 240-50 = 190. Its top is
		// 2% of height below the folder label's top.
		views.get("btn_ok").vw.setLeft((int) (.5*width-views.get("btn_ok").vw.getWidth()/2));
		views.get("btn_ok").vw.setTop((int) (Double.parseDouble(yPos_button)+.02*height));

	}
}
