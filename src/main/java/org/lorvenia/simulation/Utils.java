package org.lorvenia.simulation;

import java.util.HashSet;

/**
 * Makkelijke manier om dingen bij te houden gedurende runtime
 */
public class Utils {
    
    //counter voor automatisch id's aan te maken
    private static int counter = 0;
    private static final int maxCounter = 999999;
    //id's in deze set worden door createID overgeslagen
    private static HashSet counterMap = new HashSet(200);
    
    public static int createID() {
        counter++;
        while (counterMap.contains(String.valueOf(counter))) {
            counter++;
            if (counter >= maxCounter) {
                counter = 0;
                System.out.println("Utils.createID: reset id counter to 0");
            }
        }
        return counter;
    }
    
}
