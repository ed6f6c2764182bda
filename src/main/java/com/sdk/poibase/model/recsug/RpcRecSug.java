package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * The answer of a recommendation, search or search-record request: the POIs, the search id, and for records the record switch (1 is on)
 */
public class RpcRecSug extends HttpResultBase {
    public ArrayList<RpcPoi> rec_poi_list;
    public String search_id;
    public int record_switch;
}
