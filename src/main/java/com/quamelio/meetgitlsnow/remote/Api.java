/*
 * Declares the single remote call: a form-encoded POST to /web/site/getapps. Its fields come from
 * the map, and its JSON reply arrives as one RetrofitResponseModel through an Rx Single.
 */
package com.quamelio.meetgitlsnow.remote;

import com.quamelio.meetgitlsnow.data.RetrofitResponseModel;

import io.reactivex.Single;

import java.util.HashMap;

import unnamed.FormEncoded;
import unnamed.FormFields;
import unnamed.PostRequest;

public interface Api {
   @FormEncoded
   @PostRequest("/web/site/getapps")
   Single<RetrofitResponseModel> checkUpdates(@FormFields HashMap<String, Object> fields);
}
