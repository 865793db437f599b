/*
 * Decodes a state-list reply whose data holds a "state_id" string beside a "state_list" array. The
 * list starts empty, while stateId stays null until decoded.
 */
package com.dorrinor.core.pojo;

import java.util.ArrayList;

import json.JsonKey;

public class StateListResponse extends ResponseStatus {

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("state_id")
        private String stateId;

        @JsonKey("state_list")
        private ArrayList<StateList> stateLists = new ArrayList<>();

        public String getStateId () {
            return stateId;
        }

        public ArrayList<StateList> getStateLists () {
            return stateLists;
        }
    }
}
