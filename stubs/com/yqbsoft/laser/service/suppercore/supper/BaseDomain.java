/*
 * Stand-in for the maker's BaseDomain (com.yqbsoft.laser) that the domains extend; nothing here calls a member of it.
 */
package com.yqbsoft.laser.service.suppercore.supper;

public class BaseDomain {
}
