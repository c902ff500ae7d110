package com.daltaria.kpoprocks.services;

import com.daltaria.kpoprocks.entities.Song;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The KpopRocks server's API. Its address is the setting "kpoprocks.url" (a system property),
 * this machine by default.
 */
public interface KpopRocks {

    @GET("artists/{id}/songs")
    Call<List<Song>> getArtistSongs(@Path("id") int id);

    static KpopRocks invoke() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("kpoprocks.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(KpopRocks.class);
    }
}
