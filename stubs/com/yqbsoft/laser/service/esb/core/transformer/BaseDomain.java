/*
 * Stand-in for the maker's ESB BaseDomain (com.yqbsoft.laser) that the domains extend; nothing here calls a member of it.
 */
package com.yqbsoft.laser.service.esb.core.transformer;

public class BaseDomain {
}
