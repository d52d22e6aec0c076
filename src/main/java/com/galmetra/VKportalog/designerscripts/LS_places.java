/*
 * Places one list view after scaleAll has adjusted the views at scale rate 0.3. The list sits
 * below a top band of 7% of the height, spans the full width and reaches the bottom edge; a pixel
 * ratio and font size are also derived from the screen size.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_places {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);


            double ScaleFactor = (0.2);  //  20%
            double PixelRatio;
            // For example, width 720, height 1280 and scale 2 give 2000 / 1600 = 1.25, which
            // becomes 0.25 after the subtraction below.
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
views.get("listview_places").vw.setLeft((int)(0));			
views.get("listview_places").vw.setTop((int)(height*0.07));			
views.get("listview_places").vw.setWidth((int)(width * (1.0)));			
// The height is measured from the truncated top, so with height 1280 the top is 89, the height is
// 1191, and the list ends exactly at the bottom.
views.get("listview_places").vw.setHeight((int)(height * (1.0)-(views.get("listview_places").vw.getTop())));			
        
    
}
}
