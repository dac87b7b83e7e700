/* Stand-in for TACZ's ClientGunIndex: what a client knows of one gun. */
package com.tacz.guns.client.resource.index;

import com.tacz.guns.resource.pojo.display.gun.GunDisplay;

public class ClientGunIndex {
    private final GunDisplay defaultDisplay;

    public ClientGunIndex(GunDisplay defaultDisplay) { this.defaultDisplay = defaultDisplay; }

    public GunDisplay getDefaultDisplay() { return defaultDisplay; }
}
