/* Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk): ads are not rebuilt here. init makes a
 * rewarded video available, a show plays it to the end and grants the reward; nothing goes to a network. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
