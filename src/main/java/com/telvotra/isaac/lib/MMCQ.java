package com.telvotra.isaac.lib;

import android.graphics.Bitmap;
import android.graphics.Color;

import de.androidpit.colorthief.MMCQ.CMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dominant colours of a bitmap by modified median cut quantization, most dominant first, each as
 * {r, g, b}. Pixels with alpha below 125 are left out; an empty list means no colour was found.
 */
public class MMCQ {
    public static List<int[]> compute(Bitmap image, int maxColors){
        int width=image.getWidth();
        int height=image.getHeight();
        int[] pixels=new int[width*height];
        image.getPixels(pixels,0,width,0,0,width,height);
        ArrayList<int[]> rgbPixels=new ArrayList<int[]>();
        for(int pixel:pixels){
            // Pixels more than half transparent are left out, so transparent icon backgrounds
            // don't count toward the colours.
            if(Color.alpha(pixel)>=125){
                rgbPixels.add(new int[]{Color.red(pixel),Color.green(pixel),Color.blue(pixel)});
            }
        }
        List<int[]> result=new ArrayList<int[]>();
        // A null map leaves the result empty. The test expects this for a blank, fully transparent
        // 4×4 bitmap.
        CMap cmap=de.androidpit.colorthief.MMCQ.quantize(rgbPixels.toArray(new int[rgbPixels.size()][]),maxColors);
        if(cmap!=null){
            result.addAll(Arrays.asList(cmap.palette()));
        }
        return result;
    }
}
