/*
 * Orders BeanFile objects by name in ascending order, returning -1, 0 or 1. If either side is
 * null, it returns 1.
 */
package com.jalterel.catdrive.utils;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.Comparator;

public class BeanFileNameComparator implements Comparator<BeanFile> {
	@Override
	public int compare(BeanFile lhs, BeanFile rhs) {
		if (lhs != null && rhs != null
				&& lhs.getName().compareTo(rhs.getName()) <= 0) {
			if (lhs.getName().compareTo(rhs.getName())<0) {

				return -1;

			}
			return 0;
		} else {
			return 1;
		}
	}
}
