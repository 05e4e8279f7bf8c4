/*
 * Declares a serializable generic type that carries no fields or methods at all.
 */
package com.vellara.mvp.model.entity.responses;

import java.io.Serializable;

public class EmptyResponse<T> implements Serializable {}
