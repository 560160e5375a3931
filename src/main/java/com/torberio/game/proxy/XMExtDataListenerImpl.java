/*
 * Parses a JSON role-data string into process-wide static fields, logs each value, and passes role
 * data to the payment SDK when the event id is "enterServer". The fields are static, so other code
 * reads the values last set here.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import com.anfeng.pay.AnFengPaySDK;
import com.torberio.game.proxy.util.LogUtils;

import org.json.JSONObject;

public class XMExtDataListenerImpl implements XMExtDataListener {
	/**
	 * Event id from the "_id" key; it decides whether role data is forwarded.
	 */
	public static String id;
	public static String balance;
	public static String vip;
	public static String roleLevel;
	public static String partyName;
	public static String roleName;
	public static String roleId;
	public static String zoneName;
	public static String zoneId;
	
	@Override
	public void setExtData(Activity activity , String extData) {
		LogUtils.i("setExtData....");
		try {
			// getString throws for any missing key. Fields assigned before that key keep their new
			// values, later ones keep their old values, and nothing is forwarded.
			JSONObject jsonObject = new JSONObject(extData);
			balance 	  = jsonObject.getString("balance");
			vip 	  	  = jsonObject.getString("vip");
			roleLevel     = jsonObject.getString("roleLevel");
			partyName     = jsonObject.getString("partyName");
			roleName      = jsonObject.getString("roleName");
			roleId        = jsonObject.getString("roleId");
			zoneName      = jsonObject.getString("zoneName");
			zoneId 		  = jsonObject.getString("zoneId");
			id       	  = jsonObject.getString("_id");
			LogUtils.i("id = "+id);
			LogUtils.i("balance = "+balance);
			LogUtils.i("vip = "+vip);
			LogUtils.i("roleLevel = "+roleLevel);
			LogUtils.i("partyName = "+partyName);
			LogUtils.i("roleName = "+roleName);
			LogUtils.i("roleId = "+roleId);
			LogUtils.i("zoneName = "+zoneName);
			LogUtils.i("zoneId = "+zoneId);
			
			// For example, {"_id":"enterServer",...} forwards the role, while any other id only
			// updates and logs the fields.
			if(id.equals("enterServer")){
				LogUtils.i("setExtData.. enterServer");
				// Arguments go in the order role id, role name, role level, zone id, zone name.
				AnFengPaySDK.getInstance().setRoleData(activity, roleId, roleName, roleLevel, zoneId, zoneName);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
}
