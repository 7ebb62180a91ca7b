/*
 * Checks that both where annotations keep their clause strings at runtime, so reflection can read
 * them back.
 */
package org.hibernate.annotations;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WhereTest {

	@Where(clause = "deleted = 0")
	static class Item {
		@WhereJoinTable(clause = "active = 1")
		Object tags;
	}

	@Test
	public void clausesAreReadBackByReflection() throws Exception {
		// getAnnotation returns null without runtime retention, so calling clause() would throw.
		assertEquals("deleted = 0", Item.class.getAnnotation(Where.class).clause());
		assertEquals("active = 1", Item.class.getDeclaredField("tags").getAnnotation(WhereJoinTable.class).clause());
	}
}
