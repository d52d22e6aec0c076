/*
 * Lays out a list view beneath a title label after scaleAll has adjusted the views at scale rate
 * 0.3. The title fills the top 7% of the screen across the full width, and the list takes
 * everything below it; a pixel ratio and font size derived from the screen size drive the title
 * text.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_show_wwff_spotline_spots {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);


            double ScaleFactor = (0.2);  //  20%
            double PixelRatio;
            PixelRatio = ((1.0 * width) + (1.0 * height)) / (320.0 * scale + 480.0 * scale);
            PixelRatio -= 1;
            String s_PixelRatio = BA.NumberToString(PixelRatio);
            double PixelRatioXPercent = (Double.parseDouble("1.0") + (ScaleFactor * Double.parseDouble(s_PixelRatio)));
            String iPixelRatioXPercent = BA.NumberToString(PixelRatioXPercent);
        
            double FontSizeStart = (11); //  base font size
            double FontSizeScale = (12);  // font is increased by this much for each unit of PixelRatio
            double FontSize =  FontSizeStart + (FontSizeScale * Double.parseDouble(s_PixelRatio));
            String iRawFontSize = BA.NumberToString(FontSize);
        
			
        
//scale listview in list activity			
views.get("listview_show_wwff_spotline_spots").vw.setLeft((int)(0));			
views.get("listview_show_wwff_spotline_spots").vw.setTop((int)(height*0.07));			
views.get("listview_show_wwff_spotline_spots").vw.setWidth((int)(width * (1.0)));			
// The list starts at the same truncated 7% mark where the title's height ends, so with height 1280
// both use 89 and the list is 1191 high.
views.get("listview_show_wwff_spotline_spots").vw.setHeight((int)(height * (1.0)-(views.get("listview_show_wwff_spotline_spots").vw.getTop())));			
        
			
        
//scale title label		
views.get("lbl_wwff_spotline_spots").vw.setWidth((int)(width * (1.0)));			
views.get("lbl_wwff_spotline_spots").vw.setHeight((int)(height * (0.07)));			
views.get("lbl_wwff_spotline_spots").vw.setWidth((int)(width * (1.0)));			
views.get("lbl_wwff_spotline_spots").vw.setTop((int)(height * (0.0)));			
// The title text size is 1.5 times FontSize, e.g. 21 when width 720, height 1280 and scale 2 give
// FontSize 14; the view must implement DesignerTextSizeMethod or the cast throws a
// ClassCastException.
views.get("lbl_wwff_spotline_spots").vw.setLeft((int)(width * (0.0)));			
(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("lbl_wwff_spotline_spots").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize) * (1.5)));					
        
    
}
}
