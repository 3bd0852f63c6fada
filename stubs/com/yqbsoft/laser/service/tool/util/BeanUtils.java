/*
 * Stand-in for the maker's BeanUtils (com.yqbsoft.laser), written from its callers in this project:
 * copies the properties of src into dest through Spring's BeanUtils.
 */
package com.yqbsoft.laser.service.tool.util;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class BeanUtils {

	public static void copyAllPropertys(Object dest, Object src) throws Exception {
		org.springframework.beans.BeanUtils.copyProperties(src, dest);
	}

	public static void copyAllPropertysNotNull(Object dest, Object src) throws Exception {
		BeanWrapper source = new BeanWrapperImpl(src);
		List<String> nullNames = new ArrayList<>();
		for (PropertyDescriptor descriptor : source.getPropertyDescriptors()) {
			if (source.isReadableProperty(descriptor.getName()) && null == source.getPropertyValue(descriptor.getName())) {
				nullNames.add(descriptor.getName());
			}
		}
		org.springframework.beans.BeanUtils.copyProperties(src, dest, nullNames.toArray(new String[0]));
	}
}
