/*
 * Three constants naming how a payment is made: UPI, CASH, UDHAR.
 */
package com.mitefen.domain.model

enum class PaymentMethod { UPI, CASH, UDHAR }
