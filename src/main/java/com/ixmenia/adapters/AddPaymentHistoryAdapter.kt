/*
 * Shows the deposit records passed in at construction as item_payment_history rows in a
 * RecyclerView. RecyclerView asks getItemCount, creates holders from the row layout, then binds
 * each position by copying that record's strings into the holder's four text views, as the backend
 * sent them.
 */
package com.ixmenia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmenia.R
import com.ixmenia.model.PaymentHistoryModel

/**
 * One row a deposit: its amount, invoice, status and date.
 */
class AddPaymentHistoryAdapter(
    private val context: Context,
    private val list: List<PaymentHistoryModel>
) : RecyclerView.Adapter<AddPaymentHistoryAdapter.ViewHolder>() {

    /**
     * Each holder finds its four views once, so rebinding a recycled row only sets text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvAmount: TextView = view.findViewById(R.id.tvAmount)
        val tvInvoice: TextView = view.findViewById(R.id.tvInvoice)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_payment_history, parent, false)
    )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val payment = list[position]
        // For example, amount "500" shows as ₹500.
        holder.tvAmount.text = "₹${payment.amount}"
        holder.tvInvoice.text = "Invoice: ${payment.invoice_no}"
        holder.tvStatus.text = payment.status
        holder.tvDate.text = payment.created
    }
}
