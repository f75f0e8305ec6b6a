/*
 * Fetches the shipping zones, and the methods of one zone, through the WooCommerce API client and
 * publishes each outcome as LiveData for observers. Each request has its own pair of fields. One
 * field receives the parsed list when the HTTP call succeeds. The other receives an Errors value,
 * tagged SERVER for a non-2xx response and NETWORK when the call itself fails. The two requests
 * are independent, so a caller watches the pair that matches the call it made.
 */
package com.dradatia.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.woocommerce.ShippingZone;
import com.dradatia.models.woocommerce.ShippingZoneMethods;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShippingZonesViewModel extends ViewModel {
    /**
     * Set to the body of a successful zones response. Retrofit can give a null body on success,
     * for example when the response has no content, so observers may receive null.
     */
    public MutableLiveData<List<ShippingZone>> getShippingZonesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorShippingZonesMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ShippingZoneMethods>> getShippingZoneMethodsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorShippingZoneMethodsMutableLiveData = new MutableLiveData<>();

    public void getShippingMethods() {
        ApiWoocommerce.getInstance().getShippingZones().enqueue(new Callback<List<ShippingZone>>() {
            @Override
            public void onResponse(Call<List<ShippingZone>> call, Response<List<ShippingZone>> response) {
                // isSuccessful covers HTTP codes 200 through 299. Any other code is treated as a
                // server error, and its body text is passed to Util.getMessageError to build the
                // message.
                if (response.isSuccessful()) {
                    getShippingZonesMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorShippingZonesMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ShippingZone>> call, Throwable t) {
                // Retrofit calls onFailure when no usable response arrives, for example on a
                // connection failure, a timeout or a body that cannot be converted. It is reported
                // with the throwable's localized message.
                errorShippingZonesMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * zone_id is handed straight to the client's getShippingZoneMethods. Both success and failure
     * land in the methods pair of fields and never touch the zones pair.
     */
    public void getShippingZoneMethods(int zone_id) {
        ApiWoocommerce.getInstance().getShippingZoneMethods(zone_id).enqueue(new Callback<List<ShippingZoneMethods>>() {
            @Override
            public void onResponse(Call<List<ShippingZoneMethods>> call, Response<List<ShippingZoneMethods>> response) {
                if (response.isSuccessful()) {
                    getShippingZoneMethodsMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorShippingZoneMethodsMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ShippingZoneMethods>> call, Throwable t) {
                errorShippingZoneMethodsMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
