/*
 * Stand-in for the Xiaomi ad SDK, not the real one: the reward that a played video grants.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
