/*
 * Lays out the post-QSO date/time screen as a fraction of the available width and height, with
 * text size growing with screen size. The UTC date and time labels sit in the left third of the
 * screen, and each is followed by a row of spinners that are chained rightwards, each one starting
 * where the previous one ends. A checkbox at the top, an OK button and a full-width folder label
 * are centred horizontally. Each derived position is read back through getLeft/getTop/getWidth of
 * a view placed earlier, so the statement order matters.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.TextViewWrapper;

import java.util.LinkedHashMap;

public class LS_post_qso_time_set {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        String scale_text;
        // Ratio of the current screen to a 320x480 base (times scale), minus 1. With scale 1, a
        // 320x480 screen gives 800/800-1=0, and a 640x960 screen gives 1600/800-1=1.
        scale_text = BA.NumberToString(((1.0*width+1.0*height)/(320.0*scale+480.0*scale)-1));
        String text_size_x;
        // Base text size 11 plus 12 per unit of scale_text: 11 for the first example above, 23 for
        // the second. These values round-trip through strings and are parsed back with
        // Double.parseDouble.
        text_size_x = BA.NumberToString(11 + Double.parseDouble(scale_text) * 12);
        String chkbox_top = BA.NumberToString(0*height);
        String date_text_top = BA.NumberToString(0.03*height);
        String time_text_top = BA.NumberToString(0.15*height);
        String ok_top = BA.NumberToString(0.28*height);
        String file_paths_top = BA.NumberToString(0.4*height);
        ((LayoutBuilder.DesignerTextSizeMethod) views.get("lbl_postqso_utc_log_date").vw).setTextSize((float)Double.parseDouble(text_size_x));
        views.get("lbl_postqso_utc_log_date").vw.setLeft(((int)(0*width)));
        views.get("lbl_postqso_utc_log_date").vw.setWidth(((int)(0.33*width - 0*width)));
        // Adds another 0.03*height to date_text_top, so the date row starts at 0.06*height.
        views.get("lbl_postqso_utc_log_date").vw.setTop(((int)(Double.parseDouble(date_text_top) + 0.03*height)));
        ((LayoutBuilder.DesignerTextSizeMethod) views.get("spinner_year").vw).setTextSize((float)Double.parseDouble(text_size_x));
        // Uses the date label's final left and width, so the label must be placed before this
        // line; month and day then chain off the year spinner the same way.
        views.get("spinner_year").vw.setLeft(((int)(0 + views.get("lbl_postqso_utc_log_date").vw.getLeft() + views.get("lbl_postqso_utc_log_date").vw.getWidth())));
        // Nudges the spinner up by 0.006*height relative to its label.
        views.get("spinner_year").vw.setTop(((int)(0 + views.get("lbl_postqso_utc_log_date").vw.getTop() - 0.006*height)));
        ((LayoutBuilder.DesignerTextSizeMethod) views.get("spinner_month").vw).setTextSize((float)Double.parseDouble(text_size_x));
        views.get("spinner_month").vw.setLeft(((int)(0 + views.get("spinner_year").vw.getLeft() + views.get("spinner_year").vw.getWidth())));
        views.get("spinner_month").vw.setTop(((int)(0 + views.get("spinner_year").vw.getTop() )));
        ((LayoutBuilder.DesignerTextSizeMethod) views.get("spinner_day").vw).setTextSize((float)Double.parseDouble(text_size_x));
        views.get("spinner_day").vw.setLeft(((int)(0 + views.get("spinner_month").vw.getLeft() + views.get("spinner_month").vw.getWidth())));
        // Day aligns with the year spinner's top, which is equal to month's top.
        views.get("spinner_day").vw.setTop(((int)(0 + views.get("spinner_year").vw.getTop() )));
        ((LayoutBuilder.DesignerTextSizeMethod) views.get("lbl_postqso_utc_log_time").vw).setTextSize((float)Double.parseDouble(text_size_x));
        views.get("lbl_postqso_utc_log_time").vw.setLeft(((int)(0*width)));
        views.get("lbl_postqso_utc_log_time").vw.setWidth(((int)(0.33*width - 0*width)));
        // Time row starts at 0.15*height, with no extra offset unlike the date row.
        views.get("lbl_postqso_utc_log_time").vw.setTop(((int)(Double.parseDouble(time_text_top))));
        ((LayoutBuilder.DesignerTextSizeMethod) views.get("spinner_hh").vw).setTextSize((float)Double.parseDouble(text_size_x));
        views.get("spinner_hh").vw.setLeft(((int)(0 + views.get("lbl_postqso_utc_log_time").vw.getLeft() + views.get("lbl_postqso_utc_log_time").vw.getWidth())));
        views.get("spinner_hh").vw.setTop(((int)(0 + views.get("lbl_postqso_utc_log_time").vw.getTop() - 0.006*height)));
        ((LayoutBuilder.DesignerTextSizeMethod) views.get("spinner_mm").vw).setTextSize((float)Double.parseDouble(text_size_x));
        views.get("spinner_mm").vw.setLeft(((int)(0 + views.get("spinner_hh").vw.getLeft() + views.get("spinner_hh").vw.getWidth())));
        views.get("spinner_mm").vw.setTop(((int)(0 + views.get("spinner_hh").vw.getTop() )));
        ((LayoutBuilder.DesignerTextSizeMethod) views.get("spinner_ss").vw).setTextSize((float)Double.parseDouble(text_size_x));
        views.get("spinner_ss").vw.setLeft(((int)(0 + views.get("spinner_mm").vw.getLeft() + views.get("spinner_mm").vw.getWidth())));
        // Every views.get below and above assumes the key exists; a missing key returns null and
        // the .vw access throws NullPointerException.
        views.get("spinner_ss").vw.setTop(((int)(0 + views.get("spinner_hh").vw.getTop() )));
        ((TextViewWrapper) views.get("lbl_postqso_utc_log_date").vw).setText("QSO date (z):");
        ((TextViewWrapper) views.get("lbl_postqso_utc_log_time").vw).setText("QSO time (z):");
        ((LayoutBuilder.DesignerTextSizeMethod) views.get("chkbox_post_qso_entry").vw).setTextSize((float)Double.parseDouble(text_size_x));
        views.get("chkbox_post_qso_entry").vw.setWidth(((int)(0.7*width)));
        views.get("chkbox_post_qso_entry").vw.setHeight(((int)(0.04*height)));
        // Centres the checkbox using the width set just before: with width 0.7w the left edge
        // lands at 0.15w.
        views.get("chkbox_post_qso_entry").vw.setLeft(((int)(0.5*width - views.get("chkbox_post_qso_entry").vw.getWidth()/2)));
        views.get("chkbox_post_qso_entry").vw.setTop(((int)(Double.parseDouble(chkbox_top))));
        ((LayoutBuilder.DesignerTextSizeMethod) views.get("lblpostqso_output_file_folder").vw).setTextSize((float)Double.parseDouble(text_size_x));
        views.get("lblpostqso_output_file_folder").vw.setWidth(((int)(1.0*width)));
        // Full-width label centred this way ends up with left at 0.
        views.get("lblpostqso_output_file_folder").vw.setLeft(((int)(0.5*width - views.get("lblpostqso_output_file_folder").vw.getWidth()/2)));
        views.get("lblpostqso_output_file_folder").vw.setTop(((int)(Double.parseDouble(file_paths_top))));
        // Centres using the button's width as it stands after scaleAll, since no width is set for
        // it here.
        views.get("btn_ok").vw.setLeft(((int)(0.5*width - views.get("btn_ok").vw.getWidth()/2)));
        // Final top is 0.28*height + 0.02*height = 0.30*height, below the time row and above the
        // folder label at 0.4*height.
        views.get("btn_ok").vw.setTop(((int)(Double.parseDouble(ok_top) + 0.02*height)));
    }
}
