package com.braroto.login.maps;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import java.io.Serializable;

import com.elroro.actions.ActivityAction;
import com.pelsanix.maps.vo.ToxoLocationVO;

/** Opens the offices map, from the user's position when there is one. */
public class MapActivityAction extends ActivityAction {

    public Location location;

    public MapActivityAction(Activity activity, Location location) {
        super(activity);
        this.location = location;
    }

    @Override
    public void execute() {
        loguearExecute("MapActivityAction");
        Intent intent = new Intent(getContext(), MapActivity.class);
        intent.putExtra("location", location == null ? null : (Serializable) new ToxoLocationVO(location));
        getContext().startActivity(intent);
    }
}
