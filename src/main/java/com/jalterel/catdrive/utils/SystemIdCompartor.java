/*
 * Orders Long values by handing them to Compareutils.LongCompare swapped, reversing its order.
 */
package com.jalterel.catdrive.utils;

import java.util.Comparator;

public class SystemIdCompartor implements Comparator<Long> {

	@Override
	public int compare(Long lhs, Long rhs) {
		return Compareutils.LongCompare(rhs, lhs);
	}

}
