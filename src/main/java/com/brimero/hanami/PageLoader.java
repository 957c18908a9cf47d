/*
 * Loads integer rows from a text asset, four values per row, and keeps them in memory for
 * index-based reads. loadFromAssets reads the asset line by line and passes the text after each
 * line's first '=' to parseValues, which appends and fills PageRow objects. The column cursor is
 * an instance field shared by all lines and calls, so a row is not tied to one line. A line
 * holding three values leaves the fourth slot to be filled by the next line's first value. size
 * and getRow are meant to be read after loading.
 */
package com.brimero.hanami;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class PageLoader {

    public class PageRow {

        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;

        /**
         * Ids 0 to 3 select a slot in order; any other id changes nothing and leaves the row as it
         * was.
         */
        public void setValue(int id, int value){
            if (id == 0)
                first = value;

            if (id == 1)
                second = value;

            if (id == 2)
                third = value;

            if (id == 3)
                fourth = value;
        }
    }

    private ArrayList<PageRow> pages = new ArrayList<PageRow>();
    /**
     * Next slot to fill, from 0 to 3. It persists across lines and across loadFromAssets calls, so
     * a second load continues any row that was left partly filled.
     */
    private int column = 0;

    // Splits space-separated integers into rows of four values.
    private void parseValues(int start, int end, String paddedLine) {
        // Values must be separated by exactly one space: a doubled space yields an empty
        // substring, which Integer.parseInt rejects with a NumberFormatException that nothing in
        // this class catches.
        int value_start = start;
        for (int i = start; i < end; i++) {
            if (paddedLine.charAt(i) == ' ') {
                if (column == 0) {
                    // A new row is created only when the cursor is back at slot 0, so getRow
                    // always returns the newest row while its slots are still being filled.
                    pages.add(new PageRow());
                }
                pages.get(pages.size() - 1).setValue(column, Integer.parseInt((String) paddedLine.subSequence(value_start, i)));

                column++;
                // Wraps after the fourth value. For example, "a = 5 6 7 8 9 " puts 5 to 8 in one
                // row and starts a second row holding 9.
                if (column > 3) {
                    column = 0;
                }

                value_start = i + 1;
            }
        }
    }

    public int size() {
        return pages.size();
    }

    public PageRow getRow(int idx) {
        return pages.get(idx);
    }

    // Reads lines of the form "name = v1 v2 ..." and collects the values after "= ".
    public void loadFromAssets(Context context, String name) {
        BufferedReader inputReader = null;

        try {
            inputReader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"));

            String line;
            while ((line = inputReader.readLine()) != null) {
                // The added trailing space ends the last value, so it is parsed like the others.
                String paddedLine = line + " ";
                for (int i = 0; i < paddedLine.length(); i++) {
                    if (paddedLine.charAt(i) == '=') {
                        // Skips the '=' and the one character after it. For "p = 1 2", '=' is at
                        // index 2 and parsing begins at index 4.
                        parseValues(i + 2, paddedLine.length(), paddedLine);
                        // Only the first '=' counts; a line without one adds nothing.
                        break;
                    }
                }
            }

        } catch (UnsupportedEncodingException e) {
            // Errors are only printed, so any rows read before a failure stay in the list.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
