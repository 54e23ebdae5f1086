/*
 * Listener interface with a no-argument onUpdate and an onUpdateType that receives an
 * MCUpgradeType.
 */
package com.zaldevo.imooc.ui.view;

import com.zaldevo.base.define.MCBaseDefine.MCUpgradeType;

public abstract interface UpdateNetworkListener {
    public abstract void onUpdate();
	public abstract void onUpdateType(MCUpgradeType type);
}
