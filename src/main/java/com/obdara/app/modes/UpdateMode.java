package com.obdara.app.modes;

import java.io.Serializable;

/** The bottom-menu update cached under "bottom_json". */
public class UpdateMode implements Serializable {

    private Datas datas;

    public Datas getDatas() {
        return datas;
    }

    public static class Datas implements Serializable {
        /** Version number of the update, compared with the installed versionCode. */
        private int v_no;
        /** 1 turns the bottom menu on. */
        private int is_bottom_menu;
        private String mainurl;

        public int getV_no() {
            return v_no;
        }

        public int getIs_bottom_menu() {
            return is_bottom_menu;
        }

        public String getMainurl() {
            return mainurl;
        }
    }
}
